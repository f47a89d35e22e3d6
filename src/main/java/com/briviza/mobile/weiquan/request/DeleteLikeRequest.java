package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class DeleteLikeRequest extends TaskRequest {
	private String userId, quanId, sayId;

	public DeleteLikeRequest(String userId, String quanId, String sayId) {
		this.userId = userId;
		this.quanId = quanId;
		this.sayId = sayId;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getDltLikeUrl(userId, quanId, sayId);
	}
}
