/*
 * A request on the URL ApiUrls.getUpdateUrl returns, taking no arguments.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UpdateCheckRequest extends TaskRequest {
	public UpdateCheckRequest() {
		super(ApiUrls.getUpdateUrl());
	}
}
