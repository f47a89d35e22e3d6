/*
 * A request on the URL ApiUrls.getQuanListUrl builds from the user id, tag id and page.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class TagQuanListRequest extends TaskRequest {
	public TagQuanListRequest(String userId, String tagId, String page) {
		super(ApiUrls.getQuanListUrl(userId, tagId, page));
	}
}
