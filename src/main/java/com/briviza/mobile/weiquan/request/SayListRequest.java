/*
 * A request on the URL ApiUrls.getSayListUrl builds from user and quan ids, page, tag id and key
 * word.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class SayListRequest extends TaskRequest {
	public SayListRequest(String userId, String quanId, String page, String tagId, String keyWord) {
		super(ApiUrls.getSayListUrl(userId, quanId, page, tagId, keyWord));
	}
}
