/*
 * A request on the URL ApiUrls.getSetLikeUrl builds from the four ids, with no form fields.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class AddLikeRequest extends TaskRequest {
	public AddLikeRequest(String userId, String quanId, String sayId, String msgUserId) {
		super(ApiUrls.getSetLikeUrl(userId, quanId, sayId, msgUserId));
	}
}
