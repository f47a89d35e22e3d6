/*
 * Receives a position; TabClickListener calls it when the tab that is already current is tapped
 * again.
 */
package com.briviza.mobile.weiquan.widget;

public interface SelectionListener {
	public void onSelected(int position);
}
