/*
 * A request on ApiUrls.getSetLetterUrl; the text goes only to the URL builder, not into a form
 * field.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class SendLetterRequest extends TaskRequest {
	public SendLetterRequest(String userId, String toUserId, String text) {
		super(ApiUrls.getSetLetterUrl(userId, toUserId, text));
	}
}
