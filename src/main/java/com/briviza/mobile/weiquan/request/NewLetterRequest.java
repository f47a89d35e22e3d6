package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class NewLetterRequest extends TaskRequest {
	private final String url;

	public NewLetterRequest(String userId, String page) {
		url = ApiUrls.getNewLetterUrl(userId, page);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
