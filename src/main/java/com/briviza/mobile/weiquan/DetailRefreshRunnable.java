/*
 * Wraps DetailActivity.refresh as a Runnable so a refresh can be scheduled or posted.
 */
package com.briviza.mobile.weiquan;

class DetailRefreshRunnable implements Runnable {
	final DetailActivity activity;

	DetailRefreshRunnable(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
