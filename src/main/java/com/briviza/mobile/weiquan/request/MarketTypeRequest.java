/*
 * A request on the URL ApiUrls.getItemsTypesUrl builds from the user id alone.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketTypeRequest extends TaskRequest {
	public MarketTypeRequest(String userId) {
		super(ApiUrls.getItemsTypesUrl(userId));
	}
}
