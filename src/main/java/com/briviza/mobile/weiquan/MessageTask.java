/*
 * Handles one page of the message list for MessageActivity. handleResult sets hasMore from the
 * result, hides the loading footer, and clears the adapter on a refresh. It then appends the page
 * through showData and caches it only for a refresh. finishRefresh is called both after a result
 * and after a network error, so the pull-to-refresh indicator ends either way.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class MessageTask extends ResponseHandler {

    final MessageActivity activity;

    MessageTask(MessageActivity activity) {
        super();
        this.activity = activity;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "result_message");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void onError(VolleyError error) {
        activity.finishRefresh();
        activity.emptyView.showError();
    }

    @SuppressWarnings("unchecked")
    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // hasMore is set again here after the page-load path cleared it, so the next scroll to
            // the bottom can ask for another page.
            activity.hasMore = !result.isFinished();
            // The footer spinner is hidden only on success; the error path leaves it as it was.
            activity.loadingView.setVisibility(View.GONE);
            // clear pre data
            if (activity.refreshing) {
                // Clearing before showData means a refresh starts from an empty list instead of
                // adding page one behind the old items.
                activity.adapter.clearItems();
            }
            // refresh data
            List data = (List) result.getData();
            activity.showData(data);
            // write cache of page 1 (a refresh's)
            if (activity.refreshing) {
                AppUtils.writeCacheObject("message.data", data);
            }
        }
        // Runs after the refreshing checks above, since it ends the same refresh state they read.
        activity.finishRefresh();
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
