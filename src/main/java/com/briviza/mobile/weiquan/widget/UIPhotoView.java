/*
 * Lays out a grid of photo thumbnails, five per row, followed by one add cell whose tap goes to
 * the ImagePickerListener. setPhotos rebuilds every child, loading each file path through Picasso
 * at cell size. onMeasure derives the cell width from the measured width, then repositions every
 * child to match it. Cell height and spacing are fixed in dp at construction.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.DensityUtil;

import java.io.File;
import java.util.List;

public class UIPhotoView extends RelativeLayout {

	ImagePickerListener imagePickerListener;
	/**
	 * Cells per row, used as both divisor and modulus when placing a cell.
	 */
	private int columnCount = 5;
	private int cellHeight;
	/**
	 * Stays 0 until the first measure, so cells built by setPhotos before then get width 0 until
	 * onMeasure resets them.
	 */
	private int cellWidth;
	private int spacing;

	public UIPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.spacing = DensityUtil.dip2px(context, 10.0F);
		this.cellHeight = DensityUtil.dip2px(context, 60.0F);
	}

	private void layoutChildren() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child
					.getLayoutParams();
			// A child added without params gets new ones here, sized to the cell.
			if (layoutParams == null)
				layoutParams = new RelativeLayout.LayoutParams(
						this.cellWidth, this.cellHeight);
			layoutParams.width = this.cellWidth;
			// Example: child 7 sits in column 7%5 = 2 and row 7/5 = 1, so its left margin is
			// 2*(cellWidth+spacing) and its top margin is cellHeight+spacing.
			layoutParams.leftMargin = ((this.cellWidth + this.spacing) * (i % this.columnCount));
			layoutParams.topMargin = ((this.cellHeight + this.spacing) * (i / this.columnCount));
			child.setLayoutParams(layoutParams);
		}
	}

	private void loadImage(ImageView imageView, String path,
			int width, int height) {
		// Reads the file at cell size, center-cropped in RGB_565, with no memory cache and no
		// fade-in.
		Picasso.with(getContext()).load(new File(path)).skipMemoryCache().noFade()
				.config(Bitmap.Config.RGB_565).resize(width, height).centerCrop()
				.into(imageView);
	}

	public void setOnImagePickerListener(ImagePickerListener listener) {
		imagePickerListener = listener;
	}

	public void setPhotos(List<String> photos) {
		removeAllViews();
		// one extra cell for the "add" button
		int cellCount;
		if (photos != null) {
			// Example: three photos give four cells, with indexes 0–2 for photos and 3 for the add
			// cell.
			cellCount = 1 + photos.size();
		} else {
			cellCount = 1;
		}
		for (int j = 0; j < cellCount; j++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					this.cellWidth, this.cellHeight);
			layoutParams.leftMargin = ((this.cellWidth + this.spacing) * (j % this.columnCount));
			layoutParams.topMargin = ((this.spacing + this.cellHeight) * (j / this.columnCount));
			// Cells past the last photo, or every cell when photos is null, become the add button.
			if (photos != null && j < photos.size()) {
				loadImage(imageView, photos.get(j),
						this.cellWidth, this.cellHeight);
			} else {
				imageView.setImageResource(R.drawable.ic_upload_add_normal);
				imageView.setOnClickListener(new PhotoAddClickListener(
						this));
			}
			addView(imageView, layoutParams);
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Example: a measured width of 600 px with 30 px spacing gives (600 - 4*30)/5 = 96 px per
		// cell.
		this.cellWidth = ((getMeasuredWidth() - (this.columnCount - 1) * this.spacing) / this.columnCount);
		// Child positions depend on cellWidth, so they are recomputed after every measure, and the
		// children measured again with them.
		layoutChildren();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
