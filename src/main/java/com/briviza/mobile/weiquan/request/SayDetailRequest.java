package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class SayDetailRequest extends TaskRequest {
	private final String url;

	public SayDetailRequest(String userId, String quanId, String sayId) {
		url = ApiUrls.getSayUrl(userId, quanId, sayId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
