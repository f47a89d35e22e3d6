/*
 * A request on the URL ApiUrls.getItemsListUrl builds from the user id, page and type id.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketItemRequest extends TaskRequest {
	public MarketItemRequest(String userId, String page, String typeId) {
		super(ApiUrls.getItemsListUrl(userId, page, typeId));
	}
}
