package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class NoticeListRequest extends TaskRequest {
	private final String url;

	public NoticeListRequest(String userId, boolean bottom, String minId) {
		url = ApiUrls.getNoticeListUrl(userId, bottom, minId);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
