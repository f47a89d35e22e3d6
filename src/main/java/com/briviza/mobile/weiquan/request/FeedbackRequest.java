package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/** SetOpinion: the URL is signed with the text, which goes in the POST body. */
public class FeedbackRequest extends TaskRequest {
	private final String url;
	private final Map<String, String> params = new HashMap<String, String>();

	public FeedbackRequest(String userId, String text) {
		url = ApiUrls.getSetOpinionUrl(userId, text);
		params.put("text", text);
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
