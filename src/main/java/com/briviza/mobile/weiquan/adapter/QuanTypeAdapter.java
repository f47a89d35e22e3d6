/*
 * Lists QuanType entries as checkable text rows showing each entry's text. It reports each entry's
 * string id, parsed as a long, as the row id.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.QuanBaseAdapter;
import com.briviza.mobile.weiquan.bean.QuanType;

public class QuanTypeAdapter extends QuanBaseAdapter<QuanType, QuanTypeViewHolder> {
	
	public QuanTypeAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View createView(LayoutInflater inflater,
			ViewGroup parent) {
		return inflater.inflate(R.layout.weiquan_select_list_item, parent, false);
	}
	
	@Override
	public QuanTypeViewHolder createHolder(View view) {
	
		QuanTypeViewHolder holder = new QuanTypeViewHolder();
		// The row layout must contain a CheckedTextView with the id android.R.id.text1.
		holder.textView = (CheckedTextView) view.findViewById(android.R.id.text1);
		return holder;
	}
	
	@Override
	public void bindView(QuanTypeViewHolder holder, int position) {
		
		QuanType item = getItem(position);
		holder.textView.setText(item.getText());
	}
	
	@Override
	public long getItemId(int position) {
		// The id must be a decimal string in long range; a null or non-numeric id makes parseLong
		// throw NumberFormatException.
		String id = getItem(position).getId();
		return Long.parseLong(id);
	}
	
}
