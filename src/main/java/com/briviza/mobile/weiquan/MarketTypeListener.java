/*
 * Handles the response that loads market types for MarketTypeActivity. parse builds a Result under
 * the market_type key. On success, handleResult passes the type list to showTypes and caches it
 * under a fixed key. A network error only switches the empty view to its error state.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class MarketTypeListener extends ResponseHandler {

    final MarketTypeActivity activity;

    MarketTypeListener(MarketTypeActivity activity) {
        super();
        this.activity = activity;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "market_type");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void onError(VolleyError error) {
        // No refresh state is tracked here, so a network error has nothing to finish.
        activity.emptyView.showError();
    }

    @SuppressWarnings("unchecked")
    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // refresh data
            List data = (List) result.getData();
            // There is no paging or refresh check, so each successful response overwrites the
            // single cached copy.
            activity.showTypes(data);
            // write cache
            AppUtils.writeCacheObject("market_type.data", data);
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
