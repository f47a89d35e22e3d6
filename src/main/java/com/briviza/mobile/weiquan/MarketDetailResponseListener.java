/*
 * Handles one request of a market detail screen, with the taskType given at construction choosing
 * both the parse key and the reaction. "GET_MARKET_TASK" parses with "market_detail" and binds the
 * MarketDetail to the activity. "GET_COMMENT_TASK" parses with "result_comments" and fills
 * activity.commentView. Any other type parses with an empty key and does nothing on success. The
 * listener reads and changes the activity's commentPage field, which it shares with the activity.
 */
package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.bean.MarketDetail;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.UserBean;
import com.briviza.mobile.weiquan.actions.ResponseParser;

import java.util.List;

class MarketDetailResponseListener extends com.android.volley.toolbox.ResponseHandler {

    final MarketDetailActivity activity;
    /**
     * Compared with equals, so a null type throws NullPointerException in parse, onError and
     * handleResult.
     */
    private String taskType;

    public MarketDetailResponseListener(MarketDetailActivity activity, String type) {
        this.activity = activity;
        this.taskType = type;
    }

    public Result parseResponse(String response) {
        Result result = null;
        if (taskType.equals("GET_MARKET_TASK")) {
            result = ResponseParser.parseResult(response, "market_detail");
        } else if (taskType.equals("GET_COMMENT_TASK")) {
            result = ResponseParser.parseResult(response, "result_comments");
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
    public void onError(com.android.volley.VolleyError error) {
        if (taskType.equals("GET_MARKET_TASK")) {
            activity.emptyView.showError();
        } else if (taskType.equals("GET_COMMENT_TASK")) {
            // The failed page is asked for again on the next tap.
            activity.commentPage--;
        }
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            if (taskType.equals("GET_MARKET_TASK")) {
                activity.bindDetail((MarketDetail) result.getData());
            } else if (taskType.equals("GET_COMMENT_TASK")) {
                @SuppressWarnings({
                        "unchecked" })
                List<UserBean> items = (List<UserBean>) result.getData();
                // Load-more stays on until the server marks the list finished.
                activity.commentView.setLoadMore(!result.isFinished());
                // Passes true only when commentPage is 1, so the first page replaces earlier
                // comments and every later page is appended.
                activity.commentView.addComments(items, activity.commentPage == 1);
            }
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
