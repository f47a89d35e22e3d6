/*
 * A request on the URL ApiUrls.getNoticeListUrl builds from the user id, bottom flag and minId.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class NoticeListRequest extends TaskRequest {
	public NoticeListRequest(String userId, boolean bottom, String minId) {
		super(ApiUrls.getNoticeListUrl(userId, bottom, minId));
	}
}
