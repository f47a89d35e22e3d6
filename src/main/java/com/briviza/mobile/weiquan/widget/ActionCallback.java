/*
 * A single-method callback taking no arguments and returning nothing.
 */
package com.briviza.mobile.weiquan.widget;

public interface ActionCallback {

	public void onAction();
}
