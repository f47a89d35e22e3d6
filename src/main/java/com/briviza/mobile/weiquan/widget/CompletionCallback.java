package com.briviza.mobile.weiquan.widget;

/**
 * Called when a pull on a PullToRefreshBase asks for a refresh.
 */
public interface CompletionCallback {
	public void onRefresh();
}
