/*
 * Handles the server reply to a submitted comment for CommentActivity: parse turns the raw string
 * into a Result through ResponseParser with an empty key, and onResponse hands it to handleResult.
 * Success shows the comment-success string and closes the activity; failure shows the server
 * message and leaves it open.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.bean.Result;

class CommentSubmitCallback extends ResponseHandler {
	final CommentActivity activity;

	CommentSubmitCallback(CommentActivity activity) {
		this.activity = activity;
	}

	public void handleResult(Result result) {
		if (result.isSuccess()) {
			ToastHelper.show(activity, R.string.weiquan_comment_success);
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
