/*
 * A request on ApiUrls.getUpdateSignatureUrl; the signature goes only to the URL builder, not a
 * form field.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

public class UpdateSignatureRequest extends TaskRequest {
	public UpdateSignatureRequest(String userId, String signature) {
		super(ApiUrls.getUpdateSignatureUrl(userId, signature));
	}
}
