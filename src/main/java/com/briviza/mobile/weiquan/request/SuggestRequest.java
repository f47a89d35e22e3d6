package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Suggested search words for what is typed. */
public class SuggestRequest extends TaskRequest {
	public SuggestRequest(String word) {
		// The typed word is sent only in the URL; no user id is needed.
		super(ApiUrls.getSearchWordUrl(word));
	}
}
