/*
 * A request on the URL ApiUrls.getItemDetailUrl builds from the user and item ids.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketDetailRequest extends TaskRequest {
	public MarketDetailRequest(String userId, String itemId) {
		super(ApiUrls.getItemDetailUrl(userId, itemId));
	}
}
