package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UpdateCheckRequest extends TaskRequest {
	@Override
	public String getUrl() {
		return ApiUrls.getUpdateUrl();
	}
}
