/*
 * Handles the response that fetches notice counts for MineFragment. parse builds a Result under
 * the notice_count key. On success, the result data is cast to a String array and handed to the
 * fragment's static showNoticeCount.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

class MineNoticeTask extends ResponseHandler {

    final MineFragment fragment;

    MineNoticeTask(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "notice_count");
    }

    @Override
    public Object parse(Object response) {
        return parseResult((String) response);
    }

    /**
     * A failed result does nothing, so the counts already shown stay unchanged. The cast expects
     * the notice_count parse to produce a String array.
     */
    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // update notice count
            MineFragment.showNoticeCount(fragment, (String[]) result.getData());
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
