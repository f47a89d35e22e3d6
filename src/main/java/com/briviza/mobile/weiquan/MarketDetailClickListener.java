/*
 * Click handler that asks its MarketDetailActivity to load the detail again, whatever view was
 * tapped.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

class MarketDetailClickListener implements View.OnClickListener {

	final MarketDetailActivity activity;
	
	MarketDetailClickListener(MarketDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadDetail();
	}

}
