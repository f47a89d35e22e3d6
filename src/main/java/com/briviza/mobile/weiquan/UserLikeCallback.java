/*
 * Fills UserLikeActivity's list of liked items from replies parsed under result_items.
 * finishRefresh runs after every reply and after a network error, which also switches emptyView to
 * its error display.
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
 * Pages the liked items list and caches the first page under "user_like.data".
 */
class UserLikeCallback extends ResponseHandler {
	final UserLikeActivity activity;

	UserLikeCallback(UserLikeActivity activity) {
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
			// While refreshing, the adapter is emptied first and the new page is cached
			// afterwards, so the cache holds only what a refresh loaded.
			if (activity.refreshing) {
				activity.adapter.clear();
			}

			List moreData = (List) resultBean.getData();

			activity.showData(moreData);

			if (activity.refreshing)
				AppUtils.saveData("user_like.data", moreData);
		}
		activity.finishRefresh();
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "result_items");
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
