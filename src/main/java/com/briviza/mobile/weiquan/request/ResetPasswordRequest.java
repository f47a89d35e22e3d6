package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.Collections;
import java.util.Map;

/** ResetPassWord: the URL carries the account and code; the new password goes in the POST body. */
public class ResetPasswordRequest extends TaskRequest {
	private final String name;
	private final String key;
	private final String pwd;

	public ResetPasswordRequest(String name, String key, String pwd) {
		this.name = name;
		this.key = key;
		this.pwd = pwd;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getResetPassWordUrl(name, key, pwd);
	}

	@Override
	public int getMethod() {
		return Request.Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		return Collections.singletonMap("user_pwd", pwd);
	}
}
