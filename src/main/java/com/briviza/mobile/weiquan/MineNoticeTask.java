package com.briviza.mobile.weiquan;

import com.android.volley.b.a_2;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

/**
 * Fetches the notice count. The result data must be a String[], and an unsuccessful result leaves
 * the fragment unchanged.
 */
class MineNoticeTask extends a_2 {

    final MineFragment fragment;

    MineNoticeTask(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public Result parseResult(String ret) {
        return ResponseParser.parseResult(ret, "notice_count");
    }

    @Override
    public Object a(Object response) {
        return parseResult((String) response);
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            // update notice count
            MineFragment.showNoticeCount(fragment, (String[]) result.getData());
        }
    }

    @Override
    public void b(Object result) {
        handleResult((Result) result);
    }

}
