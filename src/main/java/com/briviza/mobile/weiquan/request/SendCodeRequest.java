package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Asks the server to send a code to the phone, for registering or for a password reset. */
public class SendCodeRequest extends TaskRequest {
	private final String phone;
	private final boolean isRegist;

	public SendCodeRequest(String phone, boolean isRegist) {
		this.phone = phone;
		this.isRegist = isRegist;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getSendPhoneMsgUrl(phone, isRegist);
	}
}
