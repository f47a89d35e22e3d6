/*
 * Stacks a TextView over a DynamicImageView and fills both from a QuanItemModel.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briviza.mobile.weiquan.bean.QuanItemModel;

/**
 * One timeline entry of a user's page: its text over its images.
 */
public class UIPanelView extends LinearLayout {
	private final TextView textView;
	private final DynamicImageView imageView;

	public UIPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		textView = new TextView(context);
		// The image view is built in code with no attributes.
		imageView = new DynamicImageView(context, null);
		addView(textView);
		addView(imageView);
	}

	/**
	 * The item must not be null; each call overwrites the previous content, so the view can be
	 * reused.
	 */
	public void setItem(QuanItemModel item) {
		textView.setText(item.getText());
		imageView.setImages(item.getImg());
	}
}
