/*
 * A request on the URL ApiUrls.getNewLetterUrl builds from the user id and page.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class NewLetterRequest extends TaskRequest {
	public NewLetterRequest(String userId, String page) {
		super(ApiUrls.getNewLetterUrl(userId, page));
	}
}
