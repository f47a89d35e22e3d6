/*
 * A request on the URL ApiUrls.getDltSayUrl builds from user, quan and say ids; no form fields.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class DeleteSayRequest extends TaskRequest {
	public DeleteSayRequest(String userId, String quanId, String sayId) {
		super(ApiUrls.getDltSayUrl(userId, quanId, sayId));
	}
}
