/*
 * A request on the URL ApiUrls.getQuanMsgUrl builds from the user and quan ids.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class QuanDetailRequest extends TaskRequest {
	public QuanDetailRequest(String userId, String quanId) {
		super(ApiUrls.getQuanMsgUrl(userId, quanId));
	}
}
