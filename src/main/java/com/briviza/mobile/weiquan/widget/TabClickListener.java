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
		int i = indicator.viewPager.getCurrentItem();
		int j = tabView.getIndex();

		// The current item is read before switching so a re-tap can be detected.
		indicator.viewPager.setCurrentItem(j);

		// clicking the already selected tab notifies the listener
		if ((i == j) && (indicator.selectionListener != null)) {
			indicator.selectionListener.onSelected(j);
		}
	}
}
