/*
 * Fills SearchActivity's suggestion list from replies parsed under result_suggest. A successful
 * non-empty list replaces both suggestList and the adapter's contents; a failed Result or a null
 * or empty list changes nothing, and no error override is defined.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class SearchSuggestCallback extends ResponseHandler {
	final SearchActivity activity;

	SearchSuggestCallback(SearchActivity activity) {
		this.activity = activity;
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			List suggestData = (List) resultBean
					.getData();
			if (suggestData != null && suggestData.size() > 0) {
				// a reply replaces the suggestions shown, late replies to earlier keystrokes too
				activity.suggestList.clear();
				activity.suggestList.addAll(suggestData);
				activity.suggestAdapter.clear();
				// The adapter is refilled from suggestList rather than the raw reply, keeping the
				// two in step.
				activity.suggestAdapter.addAll(activity.suggestList);
				activity.suggestAdapter.notifyDataSetChanged();
			}
		}
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "result_suggest");
	}

	@Override
	public Object parse(Object data) {
		return parseResult((String) data);
	}

	@Override
	public void onResponse(Object result) {
		handleResult((Result) result);
	}
}
