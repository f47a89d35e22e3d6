package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/** Login: the URL is signed with the account and password, which go in the POST body. */
public class LoginRequest extends TaskRequest {
	private final String account;
	private final String password;

	public LoginRequest(String account, String password) {
		this.account = account;
		this.password = password;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getLoginUrl(account, password);
	}

	@Override
	public int getMethod() {
		return Request.Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_name", account);
		params.put("user_pwd", password);
		return params;
	}
}
