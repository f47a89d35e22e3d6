/*
 * setImages rebuilds the children, one center-cropped ImageView per URL loaded by Picasso, and
 * hides the view when the list is null or empty. onMeasure and onLayout share getCellSize, which
 * splits the width among up to three columns after the spacing.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

// Remote images in square cells, up to three a row; the view grows by a row for every three.
public class DynamicImageView extends ViewGroup {

	private final int spacing;

	public DynamicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = (int) (4 * getResources().getDisplayMetrics().density);
	}

	public void setImages(List<String> urls) {
		removeAllViews();
		int count = urls == null ? 0 : urls.size();
		setVisibility(count > 0 ? VISIBLE : GONE);
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			addView(image);
			Picasso.with(getContext()).load(urls.get(i)).into(image);
		}
	}

	private int getColumns() {
		return Math.min(getChildCount(), 3);
	}

	private int getCellSize(int width) {
		int columns = getColumns();
		// For 3 columns, width 300 and spacing 4 with no padding, each cell is (300 − 8) / 3 =
		// 97px.
		return (width - getPaddingLeft() - getPaddingRight() - spacing * (columns - 1)) / columns;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		// An empty group measures zero high and never reaches getCellSize, which would divide by
		// zero columns.
		if (count == 0) {
			setMeasuredDimension(width, 0);
			return;
		}
		int cell = getCellSize(width);
		// Rows round up: 4 images give (4 + 2) / 3 = 2 rows.
		int rows = (count + 2) / 3;
		int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++)
			getChildAt(i).measure(cellSpec, cellSpec);
		setMeasuredDimension(width, rows * cell + (rows - 1) * spacing + getPaddingTop()
				+ getPaddingBottom());
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columns = getColumns(), cell = getCellSize(r - l);
		for (int i = 0; i < getChildCount(); i++) {
			// With one or two images the columns drop to that count, so the cells widen to fill
			// the row.
			int x = getPaddingLeft() + (i % columns) * (cell + spacing);
			int y = getPaddingTop() + (i / columns) * (cell + spacing);
			getChildAt(i).layout(x, y, x + cell, y + cell);
		}
	}
}
