package com.briviza.mobile.weiquan.widget;

/**
 * Receives the tag of the newly checked tab.
 */
public interface ItemChangedListener {

	public void onItemChanged(int pCurTabPos);
}
