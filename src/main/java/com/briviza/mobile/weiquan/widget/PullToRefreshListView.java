/*
 * Supplies a ListView as the content of the generic pull-to-refresh container and lets a pull
 * start only while that list sits at its very top. Scroll-listener and empty-view calls are passed
 * straight to the inner list.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.briviza.mobile.weiquan.widget.internal.EmptyViewHost;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new InternalListView(this, context, attrs);
		// the list must not share the id given to this view in the layout
		listView.setId(android.R.id.list);
		return listView;
	}

	/**
	 * Ready only when item 0 is the first visible row and either the list has no children or its
	 * first child has not moved above the top padding; with padding 8, a child top of 8 is ready,
	 * while a top of 3 means the list is partly scrolled.
	 */
	protected boolean isReadyForPull() {
		ListView listView = refreshableView;
		return listView.getFirstVisiblePosition() == 0 && (listView.getChildCount() == 0
				|| listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		refreshableView.setOnScrollListener(listener);
	}

	/**
	 * The cast requires the list made in createRefreshableView to implement EmptyViewHost; any
	 * other list type would throw ClassCastException here.
	 */
	public void setEmptyView(View view) {
		((EmptyViewHost) refreshableView).setEmptyViewInternal(view);
	}
}
