package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/**
 * The modules of the index (home) page.
 */
public class IndexDataRequest extends TaskRequest {
	/**
	 * One call fetches every index module; only the URL carries the user id.
	 */
	public IndexDataRequest(String userId) {
		super(ApiUrls.getIndexDataUrl(userId));
	}
}
