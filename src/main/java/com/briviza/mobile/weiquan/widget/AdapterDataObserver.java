/*
 * Observes an adapter's data and, on each change notification, makes the owning UICommentView call
 * updateViews.
 */
package com.briviza.mobile.weiquan.widget;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

	final UICommentView owner;

	AdapterDataObserver(UICommentView commentView) {
		owner = commentView;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		owner.updateViews();
	}
}
