/*
 * A request on the URL ApiUrls.getCommentListUrl builds from the user, quan and item ids and the
 * page.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class MarketCommentRequest extends TaskRequest {
	public MarketCommentRequest(String userId, String quanId, String itemId, String page) {
		super(ApiUrls.getCommentListUrl(userId, quanId, itemId, page));
	}
}
