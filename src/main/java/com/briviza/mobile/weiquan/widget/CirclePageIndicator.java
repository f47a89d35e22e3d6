/*
 * setViewPager makes this view the pager's page-change listener and reads the current page;
 * onPageSelected then redraws with the new page filled. The circle count comes from the pager's
 * adapter and is zero while either the pager or its adapter is missing.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

// One circle per page of the pager; the current page's circle is filled.
public class CirclePageIndicator extends View implements PageScrollListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Replaces any page-change listener the pager already had.
		pager.setOnPageChangeListener(this);
		currentPage = pager.getCurrentItem();
		// A new layout is needed because the width depends on the page count.
		requestLayout();
		invalidate();
	}

	private int getCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0
				: viewPager.getAdapter().getCount();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each circle is 2 radii wide with one radius between circles, so n circles span 3n − 1
		// radii; 5 circles at an 8px radius take 112px plus padding.
		int width = (int) (radius * (3 * getCount() - 1)) + getPaddingLeft() + getPaddingRight();
		int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	protected void onDraw(Canvas canvas) {
		int count = getCount();
		// circles are 3 radii apart and centred in the view
		float x = (getWidth() - radius * (3 * count - 1)) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++, x += 3 * radius) {
			paint.setColor(i == currentPage ? Color.WHITE : 0x66FFFFFF);
			canvas.drawCircle(x, y, radius, paint);
		}
	}

	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
