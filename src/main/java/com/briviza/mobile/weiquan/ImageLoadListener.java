package com.briviza.mobile.weiquan;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Hides the progress view when the image has loaded; an error does nothing.
 */
class ImageLoadListener implements Callback {
	final ImageFragment fragment;

	ImageLoadListener(ImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
		fragment.progressView.setVisibility(View.GONE);
	}

	@Override
	public void onError() {

	}
}
