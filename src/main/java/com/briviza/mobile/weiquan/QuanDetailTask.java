/*
 * Handles responses for a quan detail screen: the detail load, and adding or removing a notice.
 * Each instance is tied to one task name, which the constructor fixes for its lifetime.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.bean.QuanDetail;
import com.briviza.mobile.weiquan.bean.Result;

/**
 * One class serves three task names. Each name decides the parse key and which branch of handleResult
 * runs.
 */
class QuanDetailTask extends ResponseHandler {

    private String taskName;
    final QuanListActivity activity;

    public QuanDetailTask(QuanListActivity activity, String taskName) {
        super();
        this.activity = activity;
        this.taskName = taskName;
    }

    public Result parseResult(String ret) {
        // Only the detail task has data to read; the two notice tasks parse with an empty key.
        if (taskName.equals("GET_DETAIL_TASK")) {
            return ResponseParser.parseResult(ret, "result_detail");
        }
        return ResponseParser.parseResult(ret, "");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void onError(VolleyError error) {
        // A failed detail load shows the retry view; a failed notice change re-enables the button.
        if (taskName.equals("GET_DETAIL_TASK")) {
            // The detail task shows the retry view; any other name, including an unknown one,
            // re-enables the notice button.
            activity.onLoadFailed();
        } else {
            activity.noticeButton.setEnabled(true);
        }
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            if (taskName.equals("GET_DETAIL_TASK")) {
                QuanDetail data = (QuanDetail) result.getData();
                QuanListActivity.showDetail(activity, data);
                // The detail is shown before it is cached, so what is displayed is exactly what is
                // stored.
                AppUtils.writeCacheObject(activity.cacheKey, data);
            } else if (taskName.equals("ADD_NOTICE_TASK")) {
                // noticed, the label and the icon switch together, so the button now offers
                // removal.
                activity.noticed = true;
                activity.noticeText.setText(R.string.detail_delete_notice);
                activity.noticeIcon.setImageResource(R.drawable.delete_notice_btn);
                activity.noticeButton.setEnabled(true);
            } else if (taskName.equals("DEL_NOTICE_TASK")) {
                // This mirrors the add branch, so the button offers adding again.
                activity.noticed = false;
                activity.noticeText.setText(R.string.detail_add_notice);
                activity.noticeIcon.setImageResource(R.drawable.add_btn);
                activity.noticeButton.setEnabled(true);
            }
        } else {
            // A failed result of any task name re-enables the button and shows the server message.
            // This path does not call onLoadFailed, even for the detail task.
            activity.noticeButton.setEnabled(true);
            ToastHelper.showToast(activity, result.getMessage());
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
