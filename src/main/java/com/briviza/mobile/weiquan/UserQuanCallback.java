/*
 * Fills UserQuanActivity's list from replies parsed under result_list. finishRefresh runs after
 * every reply and after a network error, which also switches emptyView to its error display.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

/**
 * Pages the user's quan list and caches the first page under "user_quan.data".
 */
class UserQuanCallback extends ResponseHandler {
	final UserQuanActivity activity;

	UserQuanCallback(UserQuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.finishRefresh();
		activity.emptyView.showError();
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			// The server's finished flag sets hasMore, so paging stops after the last page.
			activity.hasMore = !resultBean.isFinished();
			activity.loadingView.setVisibility(View.GONE);
			// While refreshing, the adapter's items are cleared first and the new page is cached
			// afterwards, so the cache holds only what a refresh loaded.
			if (activity.refreshing) {
				activity.adapter.clearItems();
			}

			List moreData = (List) resultBean.getData();

			activity.showData(moreData);

			if (activity.refreshing)
				AppUtils.saveData("user_quan.data", moreData);
		}
		activity.finishRefresh();
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "result_list");
	}

	@Override
	public Object parse(Object data) {
		return parseResult((String) data);
	}

	@Override
	public void onResponse(Object result) {
		handleResult((Result) result);
	}
}
