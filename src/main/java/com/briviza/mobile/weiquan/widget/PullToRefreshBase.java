/*
 * The header TextView sits above the view from createRefreshableView, and a top padding of minus
 * its height hides it. onInterceptTouchEvent takes over a downward drag past the touch slop once
 * the subclass reports isReadyForPull; onTouchEvent then scrolls the layout by half the finger's
 * travel. Releasing with the header fully out sets refreshing, parks the header in view and calls
 * the listener; onRefreshComplete must then be called to scroll back and allow pulls again.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

// A header above the refreshable view, hidden by a negative top padding and pulled into sight.
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	private static final String PULL_TEXT = "下拉刷新", RELEASE_TEXT = "松开刷新",
			REFRESHING_TEXT = "正在刷新…";

	final T refreshableView;
	private final TextView headerView;
	private final int headerHeight, touchSlop;
	private final Handler handler = new Handler();
	private SmoothScrollRunnable scrollRunnable;
	private CompletionCallback refreshListener;
	private boolean pullEnabled = true, refreshing, dragging;
	private float startY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setText(PULL_TEXT);
		addView(headerView, LayoutParams.MATCH_PARENT, headerHeight);
		refreshableView = createRefreshableView(context, attrs);
		// Zero height with weight 1 gives the refreshable view all the height the header leaves.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		setPadding(0, -headerHeight, 0, 0);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPull();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(CompletionCallback listener) {
		refreshListener = listener;
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		pullEnabled = enabled;
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerView.setText(PULL_TEXT);
		smoothScrollTo(0);
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		if (scrollRunnable != null)
			scrollRunnable.stop();
		// No runnable is made when the scroll is already at the target.
		if (getScrollY() != y) {
			scrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
			handler.post(scrollRunnable);
		}
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!pullEnabled || refreshing)
			return false;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			startY = event.getY();
			dragging = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
				&& event.getY() - startY > touchSlop && isReadyForPull()) {
			dragging = true;
		}
		return dragging;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!dragging)
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// Half the finger travel, never below zero: a 200px pull down gives y = −100, moving
			// the content 100px down.
			int y = Math.min(0, Math.round((startY - event.getY()) / 2));
			setHeaderScroll(y);
			// The text turns to release once the header is fully out; with a 56dp header at
			// density 2, that takes a 224px pull.
			headerView.setText(-y >= headerHeight ? RELEASE_TEXT : PULL_TEXT);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// Refreshing needs a listener; without one, the header always springs back.
			if (-getScrollY() >= headerHeight && refreshListener != null) {
				refreshing = true;
				headerView.setText(REFRESHING_TEXT);
				smoothScrollTo(-headerHeight);
				refreshListener.onRefresh();
			} else {
				smoothScrollTo(0);
			}
		}
		return true;
	}
}
