package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/**
 * One page of an index module; dataFrom tells the index page ("1") from the module's more page ("2").
 */
public class IndexMoreDataRequest extends TaskRequest {
	public IndexMoreDataRequest(String userId, String page, String moduleId, String dataFrom) {
		// All four values reach the server only through the URL; this request adds no form fields.
		super(ApiUrls.getIndexMoreDataUrl(userId, page, moduleId, dataFrom));
	}
}
