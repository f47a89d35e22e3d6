package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class DeleteSayRequest extends TaskRequest {
	private final String url;

	public DeleteSayRequest(String userId, String quanId, String sayId) {
		url = ApiUrls.getDltSayUrl(userId, quanId, sayId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
