package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketTypeRequest extends TaskRequest {
	private final String url;

	public MarketTypeRequest(String userId) {
		url = ApiUrls.getItemsTypesUrl(userId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
