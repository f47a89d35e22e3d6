package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketRequest extends TaskRequest {
	private final String url;

	public MarketRequest(String userId, String page) {
		url = ApiUrls.getShijiIndexUrl(userId, page);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
