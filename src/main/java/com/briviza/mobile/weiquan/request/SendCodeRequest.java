package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Asks the server to send a code to the phone, for registering or for a password reset. */
public class SendCodeRequest extends TaskRequest {
	public SendCodeRequest(String phone, boolean isRegist) {
		// true asks for a registering code, false for a password reset code; only the URL is sent.
		super(ApiUrls.getSendPhoneMsgUrl(phone, isRegist));
	}
}
