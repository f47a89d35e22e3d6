package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class SendLetterRequest extends TaskRequest {
	private final String url;

	public SendLetterRequest(String userId, String toUserId, String text) {
		url = ApiUrls.getSetLetterUrl(userId, toUserId, text);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
