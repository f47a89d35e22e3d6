/*
 * Parses the global-settings response and, on success, stores its GlobalModel in the AppContext
 * singleton and saves the same object under "root.data". parse turns the raw response, which must
 * be a String, into a Result with the "result_global" key, and onResponse passes that Result to
 * handleResult. A failed result changes nothing.
 */
package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;

class GlobalDataListener extends com.android.volley.toolbox.ResponseHandler {

    final MainTabsActivity activity;
    
    GlobalDataListener(MainTabsActivity activity) {
        this.activity = activity;
    }
    
    public Result parseResponse(String response) {
        return ResponseParser.parseResult(response, "result_global");
    }

    @Override
    public Object parse(Object response) {
        return parseResponse((String) response);
    }

    public void handleResult(Result result) {
        if (result.isSuccess()) {
            GlobalModel global = (GlobalModel) result.getData();
            AppContext.getInstance().setGlobalModel(global);
            
            AppUtils.saveData("root.data", global);
        }
    }

    @Override
    public void onResponse(Object result) {
        handleResult((Result) result);
    }

}
