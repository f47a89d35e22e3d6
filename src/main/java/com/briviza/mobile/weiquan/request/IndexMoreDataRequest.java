package com.briviza.mobile.weiquan.request;

import com.android.volley.b.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/**
 * One page of an index module; dataFrom tells the index page ("1") from the module's more page ("2").
 */
public class IndexMoreDataRequest extends TaskRequest {
	private final String userId, page, moduleId, dataFrom;

	public IndexMoreDataRequest(String userId, String page, String moduleId, String dataFrom) {
		this.userId = userId;
		this.page = page;
		this.moduleId = moduleId;
		this.dataFrom = dataFrom;
	}

	@Override
	public String getUrl() {
		return ApiUrls.getIndexMoreDataUrl(userId, page, moduleId, dataFrom);
	}
}
