package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Posts the new face picture (Base64) as the form field "face". */
public class UpdateFaceRequest extends TaskRequest {
	public UpdateFaceRequest(String userId, String face) {
		// Only the picture goes in the form; the URL is built from the user id alone.
		super(ApiUrls.getUpdateFaceUrl(userId), "face", face);
	}
}
