/*
 * Shows a further search result page in SearchMoreActivity: the reply is parsed with an empty key
 * into a QuanResult for showResult. onLoadFinished runs after every reply and after a network
 * error; a failed Result shows nothing, while a network error switches the state view to its error
 * display.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.QuanResult;
import com.briviza.mobile.weiquan.bean.Result;

class SearchMoreResultCallback extends ResponseHandler {
	final SearchMoreActivity activity;

	SearchMoreResultCallback(SearchMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError error) {
		activity.onLoadFinished();
		activity.stateView.showError();
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			activity.showResult((QuanResult) resultBean.getData());
		}
		activity.onLoadFinished();
	}

	public Result parseResult(String data) {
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
