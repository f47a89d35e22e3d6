/*
 * Destroys the activity's WebView and sets the field to null, so any later use of the field must
 * handle null.
 */
package com.briviza.mobile.weiquan;

class WebViewDestroyRunnable implements Runnable {
	final WebViewActivity activity;

	WebViewDestroyRunnable(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.destroy();
		activity.webView = null;
	}
}
