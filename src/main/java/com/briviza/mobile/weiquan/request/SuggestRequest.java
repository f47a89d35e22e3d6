package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Suggested search words for what is typed. */
public class SuggestRequest extends TaskRequest {
	private final String word;

	public SuggestRequest(String word) {
		this.word = word;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getSearchWordUrl(word);
	}
}
