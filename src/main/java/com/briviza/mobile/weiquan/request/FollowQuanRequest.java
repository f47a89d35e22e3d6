/*
 * A request on the URL ApiUrls.getSetUserQuanUrl builds from the user and quan ids.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class FollowQuanRequest extends TaskRequest {
	public FollowQuanRequest(String userId, String quanId) {
		super(ApiUrls.getSetUserQuanUrl(userId, quanId));
	}
}
