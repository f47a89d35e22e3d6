/*
 * Appends the next batch for IndexMoreActivity: the reply is parsed under index_more_data into a
 * QuanNewModel, which addMoreData receives. onLoadFinished runs after every reply, successful or
 * not, and after a network error, which also switches the state view to its load-error display.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.bean.Result;

class IndexMoreCallback extends ResponseHandler {
	final IndexMoreActivity activity;

	IndexMoreCallback(IndexMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.onLoadFinished();
		activity.stateView.showLoadError();
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			activity.addMoreData((QuanNewModel) resultBean.getData());
		}
		activity.onLoadFinished();
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "index_more_data");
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
