package com.briviza.mobile.weiquan.widget;

/**
 * Receives the index of the newly checked tab, which addTab stored as its tag.
 */
public interface ItemChangedListener {

	public void onItemChanged(int index);
}
