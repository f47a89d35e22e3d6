package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class FollowQuanRequest extends TaskRequest {
	private String userId, quanId;

	public FollowQuanRequest(String userId, String quanId) {
		this.userId = userId;
		this.quanId = quanId;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getSetUserQuanUrl(userId, quanId);
	}
}
