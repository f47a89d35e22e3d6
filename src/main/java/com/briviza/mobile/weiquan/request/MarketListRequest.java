/*
 * A request on the URL ApiUrls.getItemsImgListUrl builds from the user id, page, nav id and search
 * word.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketListRequest extends TaskRequest {
	public MarketListRequest(String userId, String page, String navId, String word) {
		super(ApiUrls.getItemsImgListUrl(userId, page, navId, word));
	}
}
