/*
 * Click listener that opens SearchActivity, building the Intent from the fragment's context field
 * and starting it through the fragment.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HomeSearchClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.context, SearchActivity.class));
	}
}
