package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/** The URL signs the text without carrying it, so the text goes as a POST field. */
public class AddCommentRequest extends TaskRequest {
	private final String url;
	private final String text;

	public AddCommentRequest(String userId, String quanId, String sayId, String pid, String msgUserId, String text) {
		url = ApiUrls.getSetCommentUrl(userId, quanId, sayId, pid, msgUserId, text);
		this.text = text;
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
		Map<String, String> params = new HashMap<String, String>();
		params.put("text", text);
		return params;
	}
}
