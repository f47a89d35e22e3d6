package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** UpDatePassWord: the URL carries the user and is signed with both passwords, which go in the POST body. */
public class UpdatePasswordRequest extends TaskRequest {
	public UpdatePasswordRequest(String userId, String oldPwd, String newPwd) {
		// The old password is sent as old_pass and the new one as user_pass; both passwords also
		// sign the URL.
		super(ApiUrls.getUpdatePassWordUrl(userId, oldPwd, newPwd), "old_pass", oldPwd, "user_pass", newPwd);
	}
}
