package com.briviza.mobile.weiquan;

import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.config.AppConfig;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.util.ResultParser;
import com.briviza.mobile.weiquan.util.ToastUtils;

/**
 * Volley-style listener for the login request: a(Object) parses the raw response string and
 * b(Object) handles the parsed Result.
 */
class LoginResultListener extends com.android.volley.b.a_2 {

	final LoginActivity activity;

	LoginResultListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * In test mode a successful result is also handled here during parsing, so handleLoginResult
	 * runs before b delivers the same result.
	 */
	public Result parseResponse(String response) {
		Result result = ResultParser.parseResult(response, "result_login");
		if (AppConfig.isTestMode() && result.isSuccess()) {
			activity.handleLoginResult(result);
		}
		return result;
	}

	@Override
	public Object a(Object response) {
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
			ToastUtils.showToast(activity, result.getMessage());
		}
	}

	@Override
	public void b(Object result) {
		handleResult((Result) result);
	}

}
