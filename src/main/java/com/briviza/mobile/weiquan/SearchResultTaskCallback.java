/*
 * Serves SearchResultActivity's two requests by taskType: suggestions, parsed under
 * result_suggest, and the result page, parsed with an empty key into a QuanResult for showResult.
 * No error override is defined, and a failed Result changes nothing.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.QuanResult;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class SearchResultTaskCallback extends ResponseHandler {
	final SearchResultActivity activity;
	private String taskType;

	public SearchResultTaskCallback(SearchResultActivity activity, String taskType) {
		this.activity = activity;
		this.taskType = taskType;
	}

	public void handleResult(Result result) {
		if (result.isSuccess()) {
			if (taskType.equals("GET_SEARCH_SUGGEST_TASK")) {
				List suggestData = (List) result
						.getData();
				// A null or empty suggestion list leaves the current suggestions in place, so an
				// empty reply never blanks the shown list.
				if (suggestData != null && suggestData.size() > 0) {
					// a reply replaces the suggestions shown, late replies to earlier keystrokes too
					activity.suggestList.clear();
					activity.suggestList.addAll(suggestData);
					// suggestList is the backing copy; the adapter is cleared and refilled from
					// it, so both hold the same items.
					activity.suggestAdapter.clear();
					activity.suggestAdapter.addAll(activity.suggestList);
					activity.suggestAdapter.notifyDataSetChanged();
				}
			} else if (taskType.equals("GET_SEARCH_RESULT_TASK")) {
				QuanResult moreData = (QuanResult) result.getData();
				activity.showResult(moreData);
			}
		}
	}

	public Result parseResult(String data) {
		if (taskType.equals("GET_SEARCH_SUGGEST_TASK")) {//搜索提示
			return ResponseParser.parseResult(data, "result_suggest");
		}
		return ResponseParser.parseResult(data, "");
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
