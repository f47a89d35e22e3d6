/*
 * A request on the URL ApiUrls.getUserQuanUrl builds from the user id and page.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class QuanListRequest extends TaskRequest {
	public QuanListRequest(String userId, String page) {
		super(ApiUrls.getUserQuanUrl(userId, page));
	}
}
