package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketCommentRequest extends TaskRequest {
	private final String url;

	public MarketCommentRequest(String userId, String quanId, String itemId, String page) {
		url = ApiUrls.getCommentListUrl(userId, quanId, itemId, page);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
