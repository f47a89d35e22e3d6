/*
 * Applies replies to a DetailFragment request whose kind is fixed by taskType at construction.
 * parse picks the ResponseParser key from taskType, and onResponse passes the Result to
 * handleResult. Both that path and onError end in fragment.onLoadFinished, so the loading state is
 * released on every outcome.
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
 * Loads the list of a DetailFragment; any other taskType only redraws the adapter.
 */
class DetailFragmentTaskCallback extends ResponseHandler {
	final DetailFragment fragment;
	private String taskType;

	public DetailFragmentTaskCallback(DetailFragment fragment, String taskType) {
		this.fragment = fragment;
		this.taskType = taskType;
	}

	@Override
	public void onError(VolleyError error) {
		fragment.onLoadFinished();
		fragment.stateView.showError();
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			if (taskType.equals("GET_List_TASK")) {
				// hasMore is the inverse of the server's finished flag, so paging stops once the
				// last page arrives.
				fragment.hasMore = !resultBean.isFinished();
				fragment.loadingView.setVisibility(View.GONE);
				// A refresh empties the adapter before the page is added, so the page replaces the
				// list instead of being appended.
				if (fragment.isRefresh) {
					fragment.adapter.clear();
				}

				List moreData = (List) resultBean.getData();

				fragment.addData(moreData);

				// Only a page loaded by a refresh is cached under the fragment's cacheKey.
				if (fragment.isRefresh)
					AppUtils.saveData(fragment.cacheKey, moreData);
			} else {// 刷新界面
				fragment.adapter.notifyDataSetChanged();
			}

		}

		fragment.onLoadFinished();
	}

	public Result parseResult(String data) {
		// The list items sit under result_items; any other task parses with an empty key.
		if (taskType.equals("GET_List_TASK")) {// 获取列表
			return ResponseParser.parseResult(data, "result_items");
		}
		return ResponseParser.parseResult(data, "");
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
