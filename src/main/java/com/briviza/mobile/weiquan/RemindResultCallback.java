/*
 * Fills RemindActivity's list page by page from replies parsed under result_remind. Both the reply
 * path and onError end with onLoadFinished, and the error path also shows the error state.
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
 * Shows a page of the remind list in RemindActivity and caches a refresh's page under "remind.data".
 */
class RemindResultCallback extends ResponseHandler {
	final RemindActivity activity;

	RemindResultCallback(RemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.onLoadFinished();
		activity.stateView.showError();
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			// hasMore is the inverse of the server's finished flag, which stops paging after the
			// last page.
			activity.hasMore = !resultBean.isFinished();
			activity.loadingView.setVisibility(View.GONE);
			// A refresh empties the adapter first so the new page replaces the old list; any later
			// page is appended.
			if (activity.isRefresh) {
				activity.adapter.clearItems();
			}

			List moreData = (List) resultBean.getData();

			activity.addData(moreData);

			if (activity.isRefresh)
				AppUtils.saveData("remind.data", moreData);
		}
		activity.onLoadFinished();
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "result_remind");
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
