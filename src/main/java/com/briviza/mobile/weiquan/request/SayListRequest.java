package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class SayListRequest extends TaskRequest {
	private String userId, quanId, page, tagId, keyWord;

	public SayListRequest(String userId, String quanId, String page, String tagId, String keyWord) {
		this.userId = userId;
		this.quanId = quanId;
		this.page = page;
		this.tagId = tagId;
		this.keyWord = keyWord;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getSayListUrl(userId, quanId, page, tagId, keyWord);
	}
}
