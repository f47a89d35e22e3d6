package com.briviza.mobile.weiquan;

import android.view.View;

import com.d.a.m;

/**
 * Hides the progress view when callback a runs; b does nothing.
 */
class ImageLoadListener implements m {
	final ImageFragment fragment;

	ImageLoadListener(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
		fragment.progressView.setVisibility(View.GONE);
	}

	@Override
	public void b() {

	}
}
