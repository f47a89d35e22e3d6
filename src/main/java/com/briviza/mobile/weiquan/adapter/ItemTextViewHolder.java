/*
 * Caches the three text views of a text-only row in SaySectionAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;

class ItemTextViewHolder extends QuanBaseViewHolder {
	
	TextView text;
	TextView name;
	TextView time;
}
