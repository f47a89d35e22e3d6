/*
 * Builds one TextView tab per page of the pager's adapter inside a horizontal LinearLayout, and
 * registers itself as the pager's page-change listener so each page change restyles the tabs.
 * setViewPager must run before notifyDataSetChanged, which reads viewPager without a null check.
 * Every tab shares one TabClickListener built with this indicator.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

// A scrolling row of page titles over a pager; the current page's title is highlighted and kept in view.
public class TabPageIndicator extends HorizontalScrollView implements PageScrollListener {

	ViewPager viewPager;
	SelectionListener selectionListener;
	private final LinearLayout tabLayout;
	private final TabClickListener tabClickListener = new TabClickListener(this);

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * ViewPager keeps a single page-change listener, so any listener set on the pager earlier is
	 * replaced by this indicator.
	 */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds every tab from scratch; a null adapter leaves the row empty. It ends by restyling
	 * for the pager's current item so the highlight matches the new tabs.
	 */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			TabView tab = new TabView(getContext(), i);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(tabClickListener);
			tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		onPageSelected(viewPager.getCurrentItem());
	}

	/**
	 * Centres the chosen tab: with a view width of 400 and a tab at left 500 of width 100, it
	 * scrolls to 500 - 150 = 350, and HorizontalScrollView clamps results outside the scroll
	 * range. A position with no tab marks nothing selected and does not scroll.
	 */
	public void onPageSelected(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TabView tab = (TabView) tabLayout.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? 0xFFE91E63 : 0xFF666666);
			if (i == position) {
				smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
			}
		}
	}

	/**
	 * Only the settled page matters to the tabs, so scroll progress and state are ignored.
	 */
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Each tab keeps the page index it was created for, so a click can be mapped back to its page.
	 */
	class TabView extends TextView {
		private final int index;

		TabView(Context context, int index) {
			super(context);
			this.index = index;
			setGravity(Gravity.CENTER);
			// Side padding is 12 dp converted to pixels; at density 2 that is 24 px.
			int padding = (int) (12 * getResources().getDisplayMetrics().density);
			setPadding(padding, 0, padding, 0);
		}

		int getIndex() {
			return index;
		}
	}
}
