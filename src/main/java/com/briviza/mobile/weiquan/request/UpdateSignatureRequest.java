package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UpdateSignatureRequest extends TaskRequest {
	private final String url;

	public UpdateSignatureRequest(String userId, String signature) {
		url = ApiUrls.getUpdateSignatureUrl(userId, signature);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
