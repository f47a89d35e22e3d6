package com.briviza.mobile.weiquan.request;

import com.android.volley.toolbox.TaskRequest;
import com.briviza.mobile.weiquan.api.ApiUrls;

/** One page of the says ("1"), the quans ("2") or both ("0") matching a word. */
public class SearchRequest extends TaskRequest {
	public SearchRequest(String userId, String word, String stp, String page) {
		// stp is "0", "1" or "2", and it goes only into the URL with the word.
		super(ApiUrls.getSearchUrl(userId, word, stp, page));
	}
}
