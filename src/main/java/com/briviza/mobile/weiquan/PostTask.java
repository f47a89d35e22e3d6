/*
 * Handles the response to a publish request from PostActivity. The result is parsed with an empty
 * key because only success and the message are used. On success the screen closes and a fixed
 * confirmation toast is shown. On failure the server's message is shown and the screen stays open.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.bean.Result;

class PostTask extends ResponseHandler {

    final PostActivity activity;

    PostTask(PostActivity activity) {
        super();
        this.activity = activity;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // The activity is finished before the toast is shown; the toast still uses it as its
            // context.
            activity.finish();
            ToastHelper.showToast(activity, "发布成功");
        } else {
            ToastHelper.showToast(activity, result.getMessage());
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
