/*
 * Handles the reply to a feedback submission from FeedBackActivity: the raw string is parsed by
 * ResponseParser with an empty key. On success a fixed toast is shown and the activity finishes; a
 * failure shows the server's message and keeps the activity open.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.bean.Result;

class FeedBackSubmitCallback extends ResponseHandler {
	final FeedBackActivity activity;

	FeedBackSubmitCallback(FeedBackActivity activity) {
		this.activity = activity;
	}

	public void handleResult(Result result) {
		if (result.isSuccess()) {
			ToastHelper.show(activity, "反馈成功");
			activity.finish();
		} else {
			ToastHelper.show(activity, result.getMessage());
		}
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
