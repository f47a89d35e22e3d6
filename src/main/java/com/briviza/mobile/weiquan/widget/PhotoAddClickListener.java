/*
 * Click handler for UIPhotoView's add cell that forwards the tap to the view's
 * ImagePickerListener.
 */
package com.briviza.mobile.weiquan.widget;

import android.view.View;

class PhotoAddClickListener implements View.OnClickListener {
	final UIPhotoView photoView;

	PhotoAddClickListener(UIPhotoView uiPhotoView) {
		photoView = uiPhotoView;

	}

	@Override
	public void onClick(View view) {
		// The listener is optional, and with none set the tap does nothing.
		if (photoView.imagePickerListener != null) {
			photoView.imagePickerListener.onAddClick();
		}
	}
}
