package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class LikeListRequest extends TaskRequest {
	private final String url;

	public LikeListRequest(String userId, String page) {
		url = ApiUrls.getLikeSayListUrl(userId, page);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
