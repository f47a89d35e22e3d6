/*
 * Handles market-screen requests for a MarketFragment, with taskType choosing the work.
 * "GET_MARKET_TASK" parses with "market_index", clears the adapter first when the fragment is
 * refreshing, shows the MarketModel and caches it. "ADD_LIKE_TASK" reloads the market through
 * onRefresh and shows a toast. Network errors end the refresh and also show the empty view's error
 * state.
 */
package com.briviza.mobile.weiquan;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.MarketModel;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;

class MarketFragmentResponseListener extends com.android.volley.toolbox.ResponseHandler {

    /**
     * Any other type parses with an empty key and, on success, only ends the refresh.
     */
    private String taskType;

    final MarketFragment fragment;

    MarketFragmentResponseListener(MarketFragment fragment, String type) {
        this.fragment = fragment;
        this.taskType = type;
    }

    public Result parseResponse(String response) {
        Result result = null;
        if (taskType.equals("GET_MARKET_TASK")) {
            result = ResponseParser.parseResult(response, "market_index");
        } else {
            result = ResponseParser.parseResult(response, "");
        }
        return result;
    }

    @Override
    public Object parse(Object response) {
        return parseResponse((String) response);
    }

    @Override
    public void onError(com.android.volley.VolleyError volleyError) {
        fragment.finishRefresh();
        fragment.emptyView.showError();
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            if (taskType.equals("GET_MARKET_TASK")) {
                // Clearing before showMarket makes a refresh replace the rows; a load-more keeps
                // them and appends.
                if (fragment.refreshing) {
                    fragment.marketAdapter.clearItems();
                }

                MarketModel model = (MarketModel) result.getData();
                fragment.showMarket(model);

                // Page 1's model (a refresh's) is cached under "market.data" after it is shown.
                if (fragment.refreshing) {
                    AppUtils.saveData("market.data", model);
                }
            } else if (taskType.equals("ADD_LIKE_TASK")) {
                fragment.onRefresh();
                ToastHelper.showToast(fragment.context, R.string.weiquan_market_add_like_text);
                // onRefresh started a reload that replaces the rows; ending the refresh here would
                // make it add page 1 again below them.
                return;
            }
        } else {
            // A failed result keeps the current rows and only shows the server's message.
            ToastHelper.showToast(fragment.context, result.getMessage());
        }
        // Every response ends the refresh here but a successful like's, which returned above.
        fragment.finishRefresh();
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }
}
