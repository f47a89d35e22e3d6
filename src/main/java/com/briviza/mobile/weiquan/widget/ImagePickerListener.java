/*
 * Callback for taps on UIPhotoView's add cell, which PhotoAddClickListener delivers.
 */
package com.briviza.mobile.weiquan.widget;

public interface ImagePickerListener {

	public void onAddClick();
}
