package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/** Posts the new face picture (Base64) as the form field "face". */
public class UpdateFaceRequest extends TaskRequest {
	private final String url;
	private final Map<String, String> params = new HashMap<String, String>();

	public UpdateFaceRequest(String userId, String face) {
		url = ApiUrls.getUpdateFaceUrl(userId);
		params.put("face", face);
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public int getMethod() {
		return Request.Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}
}
