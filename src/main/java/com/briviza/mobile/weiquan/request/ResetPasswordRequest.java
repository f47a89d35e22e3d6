package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** ResetPassWord: the URL carries the account and code; the new password goes in the POST body. */
public class ResetPasswordRequest extends TaskRequest {
	/**
	 * Argument order is name, key, then pwd, matching getResetPassWordUrl; only pwd goes in the
	 * form.
	 */
	public ResetPasswordRequest(String name, String key, String pwd) {
		super(ApiUrls.getResetPassWordUrl(name, key, pwd), "user_pwd", pwd);
	}
}
