package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UpdateNicknameRequest extends TaskRequest {
	private final String url;

	public UpdateNicknameRequest(String userId, String nickname) {
		url = ApiUrls.getUpdateNickNameUrl(userId, nickname);
	}

	@Override
	public String getUrl() {
		return url;
	}
}
