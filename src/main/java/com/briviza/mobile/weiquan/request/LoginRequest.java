package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Login: the URL is signed with the account and password, which go in the POST body. */
public class LoginRequest extends TaskRequest {
	public LoginRequest(String account, String password) {
		// Fields user_name and user_pwd carry the same values the URL is signed with.
		super(ApiUrls.getLoginUrl(account, password), "user_name", account, "user_pwd", password);
	}
}
