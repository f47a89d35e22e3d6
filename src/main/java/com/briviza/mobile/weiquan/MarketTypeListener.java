package com.briviza.mobile.weiquan;

import com.android.volley.b.a_2;
import com.android.volley.c.g;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class MarketTypeListener extends a_2 {

    final MarketTypeActivity activity;

    MarketTypeListener(MarketTypeActivity activity) {
        super();
        this.activity = activity;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "market_type");
    }

    @Override
    public Object a(Object response) {
        return parseResult((String) response);
    }

    @Override
    public void a(g error) {
        // There is no refresh to finish here; the only reaction is the error state.
        activity.emptyView.showError();
    }

    @SuppressWarnings("unchecked")
    public void handleResult(Result result) {
        // An unsuccessful result changes nothing on screen and writes no cache.
        if (result.isSuccess()) {
            // refresh data
            List data = (List) result.getData();
            activity.showTypes(data);
            // write cache
            AppUtils.writeCacheObject("market_type.data", data);
        }
    }

    @Override
    public void b(Object result) {
        handleResult((Result) result);
    }

}
