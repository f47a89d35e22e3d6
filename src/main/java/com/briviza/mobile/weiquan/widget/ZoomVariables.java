/*
 * Holds a mutable zoom state for a TouchImageView: a scale, a focus point and a scale type, all as
 * public fields.
 */
package com.briviza.mobile.weiquan.widget;

import android.widget.ImageView;

class ZoomVariables {

	public float scale;
	public float focusX;
	public float focusY;
	public ImageView.ScaleType scaleType;
	final TouchImageView touchImage;

	public ZoomVariables(TouchImageView touchImageView, float scale, float focusX, float focusY,
			ImageView.ScaleType scaleType) {
		touchImage = touchImageView;
		this.scale = scale;
		this.focusX = focusX;
		this.focusY = focusY;
		this.scaleType = scaleType;
	}
}
