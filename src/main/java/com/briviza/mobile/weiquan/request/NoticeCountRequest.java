package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class NoticeCountRequest extends TaskRequest {
	private final String url;

	public NoticeCountRequest(String userId) {
		url = ApiUrls.getNoticeUrl(userId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
