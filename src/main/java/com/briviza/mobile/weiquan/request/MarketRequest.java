/*
 * A request on the URL ApiUrls.getShijiIndexUrl builds from the user id and page.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketRequest extends TaskRequest {
	public MarketRequest(String userId, String page) {
		super(ApiUrls.getShijiIndexUrl(userId, page));
	}
}
