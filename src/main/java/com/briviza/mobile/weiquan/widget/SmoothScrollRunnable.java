/*
 * Animates the owner's header scroll from startValue to targetValue over 190 ms on an
 * accelerate-decelerate curve. It re-posts itself on the handler every 16 ms. The first run only
 * records the start time. Each later run maps the elapsed time to a position, applies it through
 * setHeaderScroll, and posts again until the target is reached or stop is called.
 */
package com.briviza.mobile.weiquan.widget;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {

	final PullToRefreshBase owner;
	private final Interpolator interpolator;
	private final int startValue;
	private final int targetValue;
	private boolean running;
	private long startTime;
	private int currentScroll;
	private final Handler handler;

	public SmoothScrollRunnable(PullToRefreshBase pullToRefreshView, Handler handler,
			int startValue, int targetValue) {
		owner = pullToRefreshView;
		this.running = true;
		this.startTime = -1L;
		// -1 means no frame has been applied yet.
		this.currentScroll = -1;
		this.handler = handler;
		this.startValue = startValue;
		this.targetValue = targetValue;
		this.interpolator = new AccelerateDecelerateInterpolator();
	}

	public void stop() {
		this.running = false;
		// Removing queued posts cancels the next frame, and clearing running keeps a run already
		// in progress from posting again.
		this.handler.removeCallbacks(this);
	}

	public void run() {
		// the first frame only records the start time
		if (this.startTime == -1L) {
			this.startTime = System.currentTimeMillis();
		} else {
			// Scales the elapsed time to 0–1000 over 190 ms, so 95 ms gives 500.
			long elapsed = 1000L * (System.currentTimeMillis() - this.startTime)
					/ 190L;
			long progress = Math.max(Math.min(elapsed, 1000L), 0L);
			// Example: start 0, target -200, progress 500. The interpolation of 0.5 is 0.5, deltaY
			// is round(200*0.5) = 100, and the scroll becomes -100.
			int deltaY = Math.round((this.startValue - this.targetValue)
					* this.interpolator.getInterpolation((float) progress
							/ 1000.0F));
			this.currentScroll = this.startValue - deltaY;
			owner.setHeaderScroll(this.currentScroll);
		}

		// At progress 1000 the curve reaches its end, currentScroll equals targetValue, and
		// posting stops.
		if (this.running && this.targetValue != this.currentScroll)
			this.handler.postDelayed(this, 16L);
	}
}
