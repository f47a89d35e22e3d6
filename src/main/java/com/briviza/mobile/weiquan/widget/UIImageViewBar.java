/*
 * Fills a horizontal LinearLayout with one ImageView per fan and loads each face image into it
 * with Picasso.
 */
package com.briviza.mobile.weiquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.QuanFans;
import com.squareup.picasso.Picasso;

import java.util.List;

// A row of small fan avatars; hidden when there are none.
public class UIImageViewBar extends LinearLayout {

	/**
	 * 24 dp in pixels; at density 3 that is 72 px, and the gap after each avatar is size / 6 = 12
	 * px.
	 */
	private final int size;

	public UIImageViewBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		size = (int) (24 * getResources().getDisplayMetrics().density);
	}

	/**
	 * A null or empty list clears the old avatars and hides the bar.
	 */
	public void setItems(List<QuanFans> fans) {
		removeAllViews();
		int count = fans == null ? 0 : fans.size();
		setVisibility(count > 0 ? VISIBLE : GONE);
		for (int i = 0; i < count; i++) {
			ImageView avatar = new ImageView(getContext());
			LayoutParams params = new LayoutParams(size, size);
			params.rightMargin = size / 6;
			addView(avatar, params);
			// Picasso loads asynchronously; the default avatar shows until the face image arrives.
			Picasso.with(getContext()).load(fans.get(i).getFace()).placeholder(R.drawable.ic_default_avatar).into(avatar);
		}
	}
}
