package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketItemRequest extends TaskRequest {
	private final String url;

	public MarketItemRequest(String userId, String page, String typeId) {
		url = ApiUrls.getItemsListUrl(userId, page, typeId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
