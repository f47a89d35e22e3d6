/*
 * Passes 0 as the layout because getView builds plain ImageViews itself. Recycled views are
 * reused, and only their picture changes.
 */
package com.briviza.mobile.weiquan.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

// The expression panel: one picture per expression name, each the drawable of that name.
public class ExpressionAdapter extends ArrayAdapter<String> {
	public ExpressionAdapter(Context context, List<String> names) {
		super(context, 0, names);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
		// getIdentifier returns 0 when no drawable in this package has that name, so every entry
		// in the list must name a packaged drawable.
		view.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
		return view;
	}
}
