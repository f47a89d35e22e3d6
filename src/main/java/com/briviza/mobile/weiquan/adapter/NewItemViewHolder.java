package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;

/**
 * Views for a new item row.
 */
class NewItemViewHolder extends QuanBaseViewHolder {
	TextView text;
	ImageView image;
}
