/*
 * Controls page loading for WebViewActivity's WebView: a load error stops and clears the view, an
 * SSL error cancels the load, and every link navigation is handed to AppUtils.openUrl instead of
 * loading in the view.
 */
package com.briviza.mobile.weiquan;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briviza.mobile.weiquan.actions.AppUtils;

public class WebViewLinkClient extends WebViewClient {

	final WebViewActivity activity;

	protected WebViewLinkClient(WebViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		view.stopLoading();
		view.clearView();
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		AppUtils.openUrl(activity, url);
		// Returning true tells the WebView the URL has been handled, so it does not load it
		// itself.
		return true;
	}
}
