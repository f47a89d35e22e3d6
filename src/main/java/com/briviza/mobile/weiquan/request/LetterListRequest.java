/*
 * A request on the URL ApiUrls.getLetterListUrl builds from both user ids, the bottom flag and
 * minId.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class LetterListRequest extends TaskRequest {
	public LetterListRequest(String userId, String friendId, boolean bottom, String minId) {
		super(ApiUrls.getLetterListUrl(userId, friendId, bottom, minId));
	}
}
