package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

import java.util.List;

/** SetSay: the URL is signed with the text, which goes in the POST body with the photos (Base64) as img0, img1, ... */
public class PostSayRequest extends TaskRequest {
	public PostSayRequest(String pid, String userId, String quanId, String tags, String text, List<String> images) {
		// The photos are not among the URL builder's arguments, so the signature covers the text
		// but not the images.
		super(ApiUrls.getSetSayUrl(pid, userId, quanId, tags, text), "text", text);
		// Photos become img0, img1, ... in list order; an empty list adds none, and a null list
		// throws.
		for (int i = 0; i < images.size(); i++)
			getParams().put("img" + i, images.get(i));
	}
}
