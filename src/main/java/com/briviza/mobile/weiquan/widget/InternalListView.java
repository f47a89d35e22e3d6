/*
 * A ListView that sends outside setEmptyView calls to its PullToRefreshListView owner, while the
 * owner keeps a way to set the list's own empty view directly.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

import com.briviza.mobile.weiquan.widget.internal.EmptyViewHost;

class InternalListView extends ListView implements EmptyViewHost {

	final PullToRefreshListView owner;

	public InternalListView(PullToRefreshListView pullToRefreshListView,
			Context context, AttributeSet attrs) {
		super(context, attrs);
		owner = pullToRefreshListView;
	}

	/**
	 * Calls ListView's setEmptyView, skipping the override below so the call does not go back to
	 * the owner.
	 */
	public void setEmptyViewInternal(View view) {
		super.setEmptyView(view);
	}

	/**
	 * Makes the protected View method callable from outside.
	 */
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	/**
	 * Forwarded to the owner instead of being applied to this list.
	 */
	public void setEmptyView(View view) {
		owner.setEmptyView(view);
	}
}
