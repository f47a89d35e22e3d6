/*
 * A Scroller that multiplies the duration of each five-argument startScroll by a settable factor,
 * which defaults to 1.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

	private double durationScale = 1.0D;

	public ScaledScroller(Context context,
			Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setDurationScale(double scale) {
		this.durationScale = scale;
	}

	public void startScroll(int startX, int startY, int dx,
			int dy, int duration) {
		// For example, a 250 ms scroll with scale 2.0 runs 500 ms, and the product is truncated
		// toward zero.
		super.startScroll(startX, startY, dx, dy,
				(int) (duration * this.durationScale));
	}
}
