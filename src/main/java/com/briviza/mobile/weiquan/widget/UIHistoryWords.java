/*
 * Rebuilds all rows in refresh from HistoryUtils' stored words and the hot keys of AppContext's
 * global model. The constructor calls refresh once, so later history changes appear only after
 * refresh is called again. Word rows share this view as their click listener, which reports the
 * tapped row's text.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.GlobalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: a title, one row a word (a tap reports the word) and a row that clears it;
 * then the conf's hot keys, a title and one row a word. Hidden while both are empty.
 */
public class UIHistoryWords extends LinearLayout implements View.OnClickListener {
	/**
	 * Stays null until set; taps on words are then ignored.
	 */
	private StringResultListener listener;

	public UIHistoryWords(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refresh();
	}

	public void setOnResultListener(StringResultListener listener) {
		this.listener = listener;
	}

	public void refresh() {
		removeAllViews();
		List<String> words = HistoryUtils.getHistory(getContext());
		GlobalModel global = AppContext.getInstance().getGlobalModel();
		// A missing global model counts as no hot keys; both lists are used without null checks,
		// so getHistory and getHot_key must not return null.
		List<String> hot = global == null ? new ArrayList<String>() : global.getHot_key();
		setVisibility(words.isEmpty() && hot.isEmpty() ? View.GONE : View.VISIBLE);
		if (!words.isEmpty()) {
			// Title rows get no listener, so tapping them reports nothing.
			addRow(getContext().getString(R.string.weiquan_search_history), null);
			for (String word : words) {
				addRow(word, this);
			}
			// The clear row gets its own listener, built with this view, instead of reporting its
			// text as a word.
			addRow(getContext().getString(R.string.weiquan_search_clear), new HistoryClearClickListener(this));
		}
		if (!hot.isEmpty()) {
			addRow(getContext().getString(R.string.weiquan_search_hot), null);
			for (String word : hot) {
				addRow(word, this);
			}
		}
	}

	/**
	 * Padding is in raw pixels, not dp.
	 */
	private void addRow(String text, View.OnClickListener l) {
		TextView row = new TextView(getContext());
		row.setText(text);
		row.setPadding(24, 16, 24, 16);
		if (l != null) {
			row.setOnClickListener(l);
		}
		addView(row);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onResult(((TextView) v).getText().toString());
		}
	}
}
