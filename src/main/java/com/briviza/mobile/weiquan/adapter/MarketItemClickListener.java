/*
 * Handles clicks on the buy button, comment button and image of a market list row. It tells them
 * apart by view id, reads the row's MarketBean from the view's tag, and uses the owning adapter's
 * context and optional listener.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.LoginActivity;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.actions.AppUtils;

/**
 * Listener implementation for market item click.
 * 
 */
class MarketItemClickListener implements View.OnClickListener {
	final MarketListAdapter owner;
	
	MarketItemClickListener(MarketListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The tag is set in bindView and must be a MarketBean.
		MarketBean bean = (MarketBean) v.getTag();
		// A buy click with no listener set does nothing.
		if (v.getId() == R.id.item_buy && owner.clickListener != null) {
			owner.clickListener.onClick(v);
		}else if (v.getId() == R.id.item_comment) {
			// Users who are not logged in get the login screen instead of the comment page.
			if (!AppContext.getInstance().isLoggedIn()) {
				Intent intent = new Intent(owner.context, LoginActivity.class);
				owner.context.startActivity(intent);
			}else {
				AppUtils.openComment(owner.context, bean.getQuan_id(),
						bean.getId(), bean.getUser_id());
			}
		}else if (v.getId() == R.id.item_image){
			AppUtils.openMarketDetail(owner.context, bean.getId());
		}
	}
	
}
