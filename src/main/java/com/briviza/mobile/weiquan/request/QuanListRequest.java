package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class QuanListRequest extends TaskRequest {
	private final String url;

	public QuanListRequest(String userId, String page) {
		url = ApiUrls.getUserQuanUrl(userId, page);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
