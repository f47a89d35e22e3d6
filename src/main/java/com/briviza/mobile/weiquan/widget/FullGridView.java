package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

// A grid as tall as all its rows, for a grid inside a row of a list (the index type section).
public class FullGridView extends GridView {

	public FullGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge bound measures every row, so the grid is as tall as its content; >>
		// 2 keeps the size clear of MeasureSpec's mode bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
