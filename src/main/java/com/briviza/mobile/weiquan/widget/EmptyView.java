/*
 * A progress bar and a text line share the frame; show() picks which one is visible, sets the text
 * and keeps the click listener for that state. A bound adapter decides whether any state appears:
 * while it has rows show() hides the view, and its observer hides the view as soon as rows arrive.
 * Clicks on the text go to the current state's listener, with this view as the argument.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Loading, empty and error states; while the bound adapter has rows, every state shows the content.
public class EmptyView extends FrameLayout implements View.OnClickListener {

	private final ProgressBar progressBar;
	private final TextView textView;
	private View.OnClickListener errorListener, emptyListener, clickListener;
	private Adapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		public void onChanged() {
			// Only hides: an adapter that becomes empty again does not bring the view back until a
			// show method is called.
			if (!adapter.isEmpty())
				showContent();
		}
	};

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context);
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(40, 40, 40, 40);
		textView.setOnClickListener(this);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// Starts in the loading state, before any adapter can be bound.
		showLoading();
	}

	public void setAdapter(Adapter adapter) {
		// Unregistering from the old adapter stops a replaced adapter from still hiding this view.
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
	}

	public void setOnErrorClickListener(View.OnClickListener l) {
		errorListener = l;
	}

	public void setOnEmptyClickListener(View.OnClickListener l) {
		emptyListener = l;
	}

	public void showLoading() {
		show(true, null, null);
	}

	public void showEmpty() {
		show(false, "暂无数据", emptyListener);
	}

	public void showError() {
		show(false, "加载失败，点击重试", errorListener);
	}

	public void showLoadError() {
		showError();
	}

	public void showContent() {
		setVisibility(View.GONE);
	}

	public void hide() {
		showContent();
	}

	private void show(boolean loading, String text, View.OnClickListener l) {
		if (adapter != null && !adapter.isEmpty()) {
			showContent();
			return;
		}
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		textView.setVisibility(loading ? View.GONE : View.VISIBLE);
		textView.setText(text);
		// Loading passes null here, so clicks while loading do nothing.
		clickListener = l;
		setVisibility(View.VISIBLE);
	}

	public void onClick(View v) {
		if (clickListener != null)
			clickListener.onClick(this);
	}
}
