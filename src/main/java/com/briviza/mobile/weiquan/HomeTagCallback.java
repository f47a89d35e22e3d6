/*
 * Loads the tag list for HomeFragment: the reply is parsed under the result_type key, and a
 * successful list is shown and then cached under tag.data. A network error calls onLoadFailed,
 * while a Result that is not successful triggers no call on the fragment.
 */
package com.briviza.mobile.weiquan;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.VolleyError;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.bean.Result;

import java.util.List;

class HomeTagCallback extends ResponseHandler {
	final HomeFragment fragment;

	HomeTagCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(VolleyError error) {
		fragment.onLoadFailed();
	}

	public void handleResult(Result resultBean) {
		if (resultBean.isSuccess()) {
			List tagDatas = (List) resultBean.getData();
			fragment.showTags(tagDatas);

			AppUtils.saveData("tag.data", tagDatas);
		}
	}

	public Result parseResult(String data) {
		return ResponseParser.parseResult(data, "result_type");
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
