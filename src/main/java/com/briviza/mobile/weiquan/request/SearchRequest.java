package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** One page of the says ("1"), the quans ("2") or both ("0") matching a word. */
public class SearchRequest extends TaskRequest {
	private final String userId;
	private final String word;
	private final String stp;
	private final String page;

	public SearchRequest(String userId, String word, String stp, String page) {
		this.userId = userId;
		this.word = word;
		this.stp = stp;
		this.page = page;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getSearchUrl(userId, word, stp, page);
	}
}
