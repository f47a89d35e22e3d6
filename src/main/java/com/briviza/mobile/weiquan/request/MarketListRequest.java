package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketListRequest extends TaskRequest {
	private final String url;

	public MarketListRequest(String userId, String page, String navId, String word) {
		url = ApiUrls.getItemsImgListUrl(userId, page, navId, word);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
