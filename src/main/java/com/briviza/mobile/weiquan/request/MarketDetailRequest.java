package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketDetailRequest extends TaskRequest {
	private final String url;

	public MarketDetailRequest(String userId, String itemId) {
		url = ApiUrls.getItemDetailUrl(userId, itemId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
