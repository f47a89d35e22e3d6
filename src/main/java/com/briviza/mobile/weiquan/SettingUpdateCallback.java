/*
 * Handles the update check for SettingActivity: the reply is parsed under the check_upate key into
 * an UpdateBean, which showUpdate receives on success. A failed Result is ignored, and no error
 * override is defined.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.UpdateBean;

class SettingUpdateCallback extends ResponseHandler {
	final SettingActivity activity;

	SettingUpdateCallback(SettingActivity activity) {
		this.activity = activity;
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			activity.showUpdate((UpdateBean) resultBean.getData());
		}
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "check_upate");
	}

	@Override
	public Object parse(Object data) {
		return parseResult((String) data);
	}

	@Override
	public void onResponse(Object result) {
		handleResult((Result) result);
	}
}
