package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/**
 * The modules of the index (home) page.
 */
public class IndexDataRequest extends TaskRequest {
	private final String userId;

	public IndexDataRequest(String userId) {
		this.userId = userId;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getIndexDataUrl(userId);
	}
}
