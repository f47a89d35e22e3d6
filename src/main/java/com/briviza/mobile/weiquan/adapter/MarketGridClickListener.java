package com.briviza.mobile.weiquan.adapter;

import android.view.View;

import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.actions.AppUtils;

/**
 * Listener implementation for market grid item click.
 * 
 */
class MarketGridClickListener implements View.OnClickListener {
	/**
	 * Supplies the context for opening details.
	 */
	final MarketGridAdapter owner;
	
	MarketGridClickListener(MarketGridAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Tag set in bindView. A hidden second half never receives clicks.
		MarketBean bean = (MarketBean) v.getTag();
		AppUtils.openMarketDetail(owner.context, bean.getId());
	}
}
