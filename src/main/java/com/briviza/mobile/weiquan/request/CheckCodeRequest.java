/*
 * Passes only the phone and key to ApiUrls.getTestPhoneSignUrl; no form fields are added.
 */
package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** Checks the code the phone received. */
public class CheckCodeRequest extends TaskRequest {
	public CheckCodeRequest(String phone, String key) {
		super(ApiUrls.getTestPhoneSignUrl(phone, key));
	}
}
