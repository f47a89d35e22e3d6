/*
 * A request on the URL ApiUrls.getNoticeUrl builds from the user id alone.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class NoticeCountRequest extends TaskRequest {
	public NoticeCountRequest(String userId) {
		super(ApiUrls.getNoticeUrl(userId));
	}
}
