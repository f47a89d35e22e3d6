/*
 * Item click listener that reruns SearchResultActivity.handleSearch on any click; the clicked
 * position, view and id are not read.
 */
package com.briviza.mobile.weiquan;

import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultActivity activity;

	SearchResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.handleSearch();
	}
}
