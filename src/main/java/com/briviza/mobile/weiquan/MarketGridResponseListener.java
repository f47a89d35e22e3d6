/*
 * Parses list responses with the "market_list" key for a MarketGridActivity and hands the
 * MarketItem to showItems. Every response, failed or not, ends the refresh, and a network error
 * also shows the empty view's error.
 */
package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.MarketItem;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;

/**
 * Loads a market list, shows it and caches page 1 (a refresh's) under the activity's cacheKey.
 */
class MarketGridResponseListener extends com.android.volley.toolbox.ResponseHandler {

	final MarketGridActivity activity;
	
	MarketGridResponseListener(MarketGridActivity activity) {
		this.activity = activity;
	}
	
	public Result parseResponse(String response) {
		return ResponseParser.parseResult(response, "market_list");
	}

	@Override
	public Object parse(Object response) {
		return parseResponse((String) response);
	}

	@Override
	public void onError(com.android.volley.VolleyError volleyError) {
		activity.finishRefresh();
		activity.emptyView.showError();
	}

	public void handleResult(Result result) {
		if (result.isSuccess()) {
			if (activity.refreshing) {
				// A refresh clears the old rows before showItems adds the new ones, so the new
				// page replaces the rows instead of being appended to them.
				activity.todayHotAdapter.clearItems();
			}

			MarketItem item = (MarketItem) result.getData();
			activity.showItems(item);

			if (activity.refreshing) {
				AppUtils.saveData(activity.cacheKey, item);
			}
		}
		activity.finishRefresh();
	}

	@Override
	public void onResponse(Object result) {
		handleResult((Result) result);
	}

}
