package com.briviza.mobile.weiquan.adapter;

import android.widget.CheckedTextView;

/**
 * ViewHolder for quan type view.
 * 
 */
class QuanTypeViewHolder {
	
	/**
	 * Holds the android.R.id.text1 view of the select list item layout.
	 */
	CheckedTextView textView;
}
