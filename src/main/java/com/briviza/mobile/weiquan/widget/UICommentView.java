/*
 * Holds comments in a CommentAdapter and turns them into plain child views rather than a ListView.
 * showComments changes the adapter's items and then notifies it; the observer registered in the
 * constructor is given this view, and updateViews rebuilds every child from the adapter with the
 * more row kept last.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.adapter.CommentAdapter;
import com.briviza.mobile.weiquan.bean.UserBean;

import java.util.List;

/**
 * Comments laid out as child views (it sits inside a ScrollView), followed by a "more comments"
 * row that is shown while more pages can be loaded.
 */
public class UICommentView extends LinearLayout {

	private CommentAdapter adapter;
	private TextView moreView;

	public UICommentView(Context context) {
		this(context, null);
	}

	public UICommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The more row is built once and re-added after each rebuild, so its click listener and
		// visibility survive updateViews.
		moreView = new TextView(context);
		moreView.setId(R.id.item_more_comment);
		moreView.setText(R.string.weiquan_market_more_comment);
		moreView.setGravity(Gravity.CENTER);
		// Padding is in raw pixels, not dp.
		moreView.setPadding(0, 16, 0, 16);
		moreView.setVisibility(View.GONE);
		addView(moreView);
		adapter = new CommentAdapter(context);
		// The observer is registered before any items are added, so the first showComments already
		// reaches it.
		adapter.registerDataSetObserver(new AdapterDataObserver(this));
	}

	public void setOnClickMoreListener(View.OnClickListener listener) {
		moreView.setOnClickListener(listener);
	}

	public void setLoadMore(boolean loadMore) {
		moreView.setVisibility(loadMore ? View.VISIBLE : View.GONE);
	}

	/** reset drops the comments shown before adding these. */
	public void showComments(List<UserBean> comments, boolean reset) {
		// With reset false the new comments are appended after those already held.
		if (reset)
			adapter.clearItems();
		adapter.addItems(comments);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Behaves exactly like showComments.
	 */
	public void addComments(List<UserBean> comments, boolean reset) {
		showComments(comments, reset);
	}

	/**
	 * getView gets a null convertView, so each rebuild creates fresh rows for every comment and
	 * the cost grows with the comment count.
	 */
	void updateViews() {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++)
			addView(adapter.getView(i, null, this));
		addView(moreView);
	}
}
