package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Regist: the URL is signed with the values, which go in the POST body. */
public class RegisterRequest extends TaskRequest {
	public RegisterRequest(String name, String pwd, String key) {
		// Name, password and key each go both into the signed URL and into the form.
		super(ApiUrls.getRegistUrl(name, pwd, key), "user_name", name, "user_pwd", pwd, "sign_key", key);
	}
}
