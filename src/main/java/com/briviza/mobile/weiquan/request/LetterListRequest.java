package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class LetterListRequest extends TaskRequest {
	private final String url;

	public LetterListRequest(String userId, String friendId, boolean bottom, String minId) {
		url = ApiUrls.getLetterListUrl(userId, friendId, bottom, minId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
