package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class TagQuanListRequest extends TaskRequest {
	private String userId, tagId, page;

	public TagQuanListRequest(String userId, String tagId, String page) {
		this.userId = userId;
		this.tagId = tagId;
		this.page = page;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getQuanListUrl(userId, tagId, page);
	}
}
