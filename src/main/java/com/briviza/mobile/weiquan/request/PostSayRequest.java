package com.briviza.mobile.weiquan.request;

import com.android.volley.Request;
import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SetSay: the URL is signed with the text, which goes in the POST body with the photos (Base64) as img0, img1, ... */
public class PostSayRequest extends TaskRequest {
	private final String url;
	private final Map<String, String> params = new HashMap<String, String>();

	public PostSayRequest(String pid, String userId, String quanId, String tags, String text, List<String> images) {
		url = ApiUrls.getSetSayUrl(pid, userId, quanId, tags, text);
		params.put("text", text);
		for (int i = 0; i < images.size(); i++)
			params.put("img" + i, images.get(i));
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
