/*
 * A request on the URL ApiUrls.getDltLikeUrl builds from user, quan and say ids; no form fields.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class DeleteLikeRequest extends TaskRequest {
	public DeleteLikeRequest(String userId, String quanId, String sayId) {
		super(ApiUrls.getDltLikeUrl(userId, quanId, sayId));
	}
}
