package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/**
 * The global configuration: nav tags, say tags, hot keys and contact.
 */
public class TabsRequest extends TaskRequest {
	public TabsRequest() {
		// No arguments: the same URL is built for every caller, with no user id.
		super(ApiUrls.getConfUrl());
	}
}
