/*
 * Handles one page of the planet list for PlanetFragment. On success, handleResult updates
 * hasMore, hides the loading footer, clears the adapter on a refresh, appends the page through
 * showData and caches it for a refresh. A network error ends the refresh and shows the empty
 * view's error state. Both paths call finishRefresh.
 */
package com.briviza.mobile.weiquan;

import android.view.View;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class PlanetTask extends ResponseHandler {

    final PlanetFragment fragment;

    PlanetTask(PlanetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "result_list");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void onError(VolleyError error) {
        fragment.finishRefresh();
        fragment.emptyView.showError();
    }

    @SuppressWarnings("unchecked")
    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // Setting hasMore here, after the scroll path cleared it, is what allows the next page
            // request.
            fragment.hasMore = !result.isFinished();
            fragment.loadingView.setVisibility(View.GONE);
            // refresh data
            List data = (List) result.getData();
            // clear pre data
            if (fragment.refreshing) {
                // The data is read before this clear, but the adapter is emptied before showData,
                // so a refresh replaces the list.
                fragment.adapter.clearItems();
            }
            PlanetFragment.showData(fragment, data);
            // write cache of page 1 (a refresh's)
            if (fragment.refreshing) {
                // Later pages are never cached, so the cache holds only the refresh result.
                AppUtils.writeCacheObject(fragment.cacheKey, data);
            }
        }
        // Runs last because the two refreshing checks above depend on the flag it ends.
        fragment.finishRefresh();
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
