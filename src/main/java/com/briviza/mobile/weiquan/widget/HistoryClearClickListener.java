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
		// Hides the view first, then clears the stored history.
		words.setVisibility(View.GONE);
		HistoryUtils.clearHistory(words.getContext());
	}
}
