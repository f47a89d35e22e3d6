package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.actions.ToastHelper;

/**
 * Volley-style listener for the login request: parse(Object) parses the raw response string and
 * onResponse(Object) handles the parsed Result.
 */
class LoginResultListener extends com.android.volley.toolbox.ResponseHandler {

	final LoginActivity activity;

	LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * In test mode a successful result also starts the chat login here during parsing, so loginChat
	 * runs before handleResult gets the same result.
	 */
	public Result parseResponse(String response) {
		Result result = ResponseParser.parseResult(response, "result_login");
		if (ApiUrls.isTestMode() && result.isSuccess()) {
			activity.loginChat(result);
		}
		return result;
	}

	@Override
	public Object parse(Object response) {
		return parseResponse((String) response);
	}

	public void handleResult(Result result) {
		// Order matters: the user is stored before observers get "login", so they read the new
		// user; finish comes last.
		if (result.isSuccess()) {
			User user = (User) result.getData();
			AppContext.getInstance().setUser(user);
			HistoryUtils.saveUser(activity, user);
			AppContext.getInstance().notifyObservers("login");
			activity.finish();
		} else {
			ToastHelper.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void onResponse(Object result) {
		handleResult((Result) result);
	}

}
