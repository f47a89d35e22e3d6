package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UserSayListRequest extends TaskRequest {
	private final String url;

	public UserSayListRequest(String userId, String friendUserId, String page) {
		url = ApiUrls.getUserSayListUrl(userId, friendUserId, page);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
