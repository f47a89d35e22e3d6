/*
 * Click listener that reloads the HomeFragment through its refresh method, whatever view was
 * clicked.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	HomeRefreshClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refresh();
	}
}
