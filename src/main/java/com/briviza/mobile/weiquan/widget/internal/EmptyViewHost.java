/*
 * Gives a view two ways of setting its empty view; PullToRefreshListView uses setEmptyViewInternal
 * on its inner list.
 */
package com.briviza.mobile.weiquan.widget.internal;

import android.view.View;

public interface EmptyViewHost {

	public void setEmptyView(View view);

	public void setEmptyViewInternal(View view);
}
