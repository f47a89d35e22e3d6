package com.briviza.mobile.weiquan.actions;

import android.webkit.WebView;

public class WebViewLifecycle {

	// Calls the WebView method of that name; a null view or a failed call is ignored.
	public static void report(WebView webView, String method) {
		try {
			// getMethod finds only public methods taking no arguments, inherited ones included.
			WebView.class.getMethod(method).invoke(webView);
		} catch (Exception e) {
		}
	}
}
