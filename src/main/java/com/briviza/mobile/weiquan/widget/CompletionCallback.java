package com.briviza.mobile.weiquan.widget;

/**
 * Callback fired once something is complete.
 */
public interface CompletionCallback {
	public void onComplete();
}
