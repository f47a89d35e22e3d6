/*
 * A request on the URL ApiUrls.getLikeSayListUrl builds from the user id and page; no form fields.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class LikeListRequest extends TaskRequest {
	public LikeListRequest(String userId, String page) {
		super(ApiUrls.getLikeSayListUrl(userId, page));
	}
}
