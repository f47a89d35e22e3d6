package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class AddLikeRequest extends TaskRequest {
	private final String url;

	public AddLikeRequest(String userId, String quanId, String sayId, String msgUserId) {
		url = ApiUrls.getSetLikeUrl(userId, quanId, sayId, msgUserId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
