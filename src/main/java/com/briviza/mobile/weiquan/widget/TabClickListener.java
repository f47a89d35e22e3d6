/*
 * Click handler for TabPageIndicator tabs. It moves the indicator's ViewPager to the tapped tab's
 * index, and when that tab was already current it also tells the selection listener.
 */
package com.briviza.mobile.weiquan.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final TabPageIndicator indicator;

	TabClickListener(TabPageIndicator tabPageIndicator) {
		indicator = tabPageIndicator;
	}

	@Override
	public void onClick(View view) {
		TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) view;
		// This is read before setCurrentItem, because afterwards the current item would always
		// equal the tapped index.
		int currentItem = indicator.viewPager.getCurrentItem();
		int tappedIndex = tabView.getIndex();

		indicator.viewPager.setCurrentItem(tappedIndex);

		// clicking the already selected tab notifies the listener
		if ((currentItem == tappedIndex) && (indicator.selectionListener != null)) {
			indicator.selectionListener.onSelected(tappedIndex);
		}
	}
}
