/*
 * Handles one page of a user's personal list for PersonalActivity. On success, handleResult
 * updates hasMore, hides the loading footer, clears the adapter on a refresh, shows the page and
 * caches it for a refresh. The data is a single UserQuanList object rather than a List.
 * finishRefresh ends the refresh after a result and after a network error.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.UserQuanList;

class PersonalTask extends ResponseHandler {

    final PersonalActivity activity;

    PersonalTask(PersonalActivity activity) {
        super();
        this.activity = activity;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "result_users");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void onError(VolleyError error) {
        // This activity's error path only ends the refresh; no empty or error view is changed.
        activity.finishRefresh();
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // hasMore is the inverse of isFinished: a finished result stops further page loads.
            activity.hasMore = !result.isFinished();
            activity.loadingView.setVisibility(View.GONE);
            // clear pre data
            if (activity.refreshing) {
                activity.adapter.clearItems();
            }
            // refresh data
            UserQuanList data = (UserQuanList) result.getData();
            PersonalActivity.showData(activity, data);
            // write cache of page 1 (a refresh's)
            if (activity.refreshing) {
                AppUtils.writeCacheObject(activity.cacheKey, data);
            }
        }
        // Comes after both refreshing checks, which must still see the flag as it was when the
        // request started.
        activity.finishRefresh();
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
