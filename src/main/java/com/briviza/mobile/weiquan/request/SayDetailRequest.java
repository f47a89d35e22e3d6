/*
 * A request on the URL ApiUrls.getSayUrl builds from the user, quan and say ids.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class SayDetailRequest extends TaskRequest {
	public SayDetailRequest(String userId, String quanId, String sayId) {
		super(ApiUrls.getSayUrl(userId, quanId, sayId));
	}
}
