package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** The URL signs the text without carrying it, so the text goes as a POST field. */
public class AddCommentRequest extends TaskRequest {
	public AddCommentRequest(String userId, String quanId, String sayId, String pid, String msgUserId, String text) {
		// The text goes twice: to the URL builder for signing, and as the POST field "text".
		super(ApiUrls.getSetCommentUrl(userId, quanId, sayId, pid, msgUserId, text), "text", text);
	}
}
