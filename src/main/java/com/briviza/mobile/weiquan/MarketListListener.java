/*
 * Handles the response to a market image-list request for MarketListActivity. parse builds a
 * Result under the market_imglist key. On success, handleResult clears the list and grid adapters
 * when a refresh is in progress, appends the new items, and caches them only for a refresh.
 * finishRefresh is called on a successful result, on a failed result and on a network error.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class MarketListListener extends ResponseHandler {

    final MarketListActivity activity;

    MarketListListener(MarketListActivity activity) {
        super();
        this.activity = activity;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "market_imglist");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void onError(VolleyError error) {
        activity.finishRefresh();
        // After a network error the empty view shows its error state, whatever items the adapters
        // still hold.
        activity.emptyView.showError();
    }

    @SuppressWarnings("unchecked")
    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // clear pre data
            if (activity.refreshing) {
                // Both adapters are cleared before showItems, so a refresh replaces the old items
                // instead of appending to them.
                activity.listAdapter.clearItems();
                activity.gridAdapter.clearItems();
            }
            // refresh data
            List data = (List) result.getData();
            activity.showItems(data);
            // write cache of page 1 (a refresh's)
            if (activity.refreshing) {
                AppUtils.writeCacheObject(activity.cacheKey, data);
            }
        }
        // Called last because both refreshing checks above read the flag that this call ends.
        activity.finishRefresh();
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
