/*
 * A request on the URL ApiUrls.getMquanTagUrl returns, taking no arguments.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class TagRequest extends TaskRequest {
	public TagRequest() {
		super(ApiUrls.getMquanTagUrl());
	}
}
