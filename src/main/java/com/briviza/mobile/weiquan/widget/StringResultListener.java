/*
 * Single-method callback that delivers one String result.
 */
package com.briviza.mobile.weiquan.widget;

public interface StringResultListener {

	public void onResult(String result);
}
