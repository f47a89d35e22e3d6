package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/** Regist: the URL is signed with the values, which go in the POST body. */
public class RegisterRequest extends TaskRequest {
	private final String name;
	private final String pwd;
	private final String key;

	public RegisterRequest(String name, String pwd, String key) {
		this.name = name;
		this.pwd = pwd;
		this.key = key;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getRegistUrl(name, pwd, key);
	}

	@Override
	public int getMethod() {
		return Request.Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_name", name);
		params.put("user_pwd", pwd);
		params.put("sign_key", key);
		return params;
	}
}
