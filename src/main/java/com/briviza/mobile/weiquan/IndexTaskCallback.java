/*
 * Serves two IndexFragment requests chosen by taskType: the home list, parsed under quan_homepage,
 * and a further batch, parsed under index_more_data as a QuanNewModel. Every reply ends in
 * onLoadFinished, but a network error is handled only for the list task.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class IndexTaskCallback extends ResponseHandler {
	final IndexFragment fragment;
	private String taskType;

	public IndexTaskCallback(IndexFragment fragment, String taskType) {
		this.fragment = fragment;
		this.taskType = taskType;
	}

	@Override
	public void onError(VolleyError error) {
		if (taskType.equals("GET_INDEX_LIST")) {
			fragment.onLoadFinished();
			fragment.stateView.showError();
		}
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			if (taskType.equals("GET_INDEX_LIST")) {
				List models = (List) resultBean.getData();
				// On a refresh the adapter is emptied first, so the new list replaces the old one.
				if (fragment.isRefresh) {
					fragment.adapter.clearItems();
				}

				fragment.addData(models);

				// Every successful list load is cached under index_data.data, refresh or not, so
				// the cache holds the last list received.
				AppUtils.saveData("index_data.data", models);
			} else if (taskType.equals("GET_INDEX_MORE_LIST")) {
				QuanNewModel newModel = (QuanNewModel) resultBean.getData();
				fragment.addMoreData(newModel);
			}
		}
		fragment.onLoadFinished();
	}

	public Result parseResult(String data) {
		// Any taskType other than GET_INDEX_LIST parses in the more-data form.
		return taskType.equals("GET_INDEX_LIST") ? 
					ResponseParser.parseResult(data, "quan_homepage") : 
					ResponseParser.parseResult(data, "index_more_data");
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
