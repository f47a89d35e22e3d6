package com.briviza.mobile.weiquan.widget;

import android.view.View;

import com.briviza.mobile.weiquan.actions.HistoryUtils;

class HistoryClearClickListener implements View.OnClickListener {

	final UIHistoryWords words;

	HistoryClearClickListener(UIHistoryWords uiHistoryWords) {
		words = uiHistoryWords;
	}

	@Override
	public void onClick(View view) {
		// Clears the stored history, then shows what is left: the hot keys, or nothing.
		HistoryUtils.clearHistory(words.getContext());
		words.refresh();
	}
}
