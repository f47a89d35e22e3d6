/*
 * Wraps SearchActivity.handleSearch as a Runnable so a search can be scheduled or posted.
 */
package com.briviza.mobile.weiquan;

class SearchActivityRunnable implements Runnable {
	final SearchActivity activity;

	SearchActivityRunnable(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handleSearch();
	}
}
