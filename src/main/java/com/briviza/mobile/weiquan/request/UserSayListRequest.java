/*
 * A request on the URL ApiUrls.getUserSayListUrl builds from the user id, friend's id and page.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UserSayListRequest extends TaskRequest {
	public UserSayListRequest(String userId, String friendUserId, String page) {
		super(ApiUrls.getUserSayListUrl(userId, friendUserId, page));
	}
}
