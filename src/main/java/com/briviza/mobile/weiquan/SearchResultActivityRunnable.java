/*
 * Wraps SearchResultActivity.handleSearch as a Runnable so the search can be scheduled or posted.
 */
package com.briviza.mobile.weiquan;

class SearchResultActivityRunnable implements Runnable {
	final SearchResultActivity activity;

	SearchResultActivityRunnable(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handleSearch();
	}
}
