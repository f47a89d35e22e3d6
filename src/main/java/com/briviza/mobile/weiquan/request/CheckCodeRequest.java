package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Checks the code the phone received. */
public class CheckCodeRequest extends TaskRequest {
	private final String phone;
	private final String key;

	public CheckCodeRequest(String phone, String key) {
		this.phone = phone;
		this.key = key;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getTestPhoneSignUrl(phone, key);
	}
}
