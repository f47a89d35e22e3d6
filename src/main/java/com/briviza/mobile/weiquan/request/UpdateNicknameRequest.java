/*
 * A request on ApiUrls.getUpdateNickNameUrl; the nickname goes only to the URL builder, not a form
 * field.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UpdateNicknameRequest extends TaskRequest {
	public UpdateNicknameRequest(String userId, String nickname) {
		super(ApiUrls.getUpdateNickNameUrl(userId, nickname));
	}
}
