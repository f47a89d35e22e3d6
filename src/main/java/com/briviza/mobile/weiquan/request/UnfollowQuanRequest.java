/*
 * A request on the URL ApiUrls.getDltUserQuanUrl builds from the user and quan ids.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UnfollowQuanRequest extends TaskRequest {
	public UnfollowQuanRequest(String userId, String quanId) {
		super(ApiUrls.getDltUserQuanUrl(userId, quanId));
	}
}
