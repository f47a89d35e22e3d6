package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** SetOpinion: the URL is signed with the text, which goes in the POST body. */
public class FeedbackRequest extends TaskRequest {
	public FeedbackRequest(String userId, String text) {
		// The URL and the "text" field take the same value, since the signature covers the text.
		super(ApiUrls.getSetOpinionUrl(userId, text), "text", text);
	}
}
