package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for one search result item.
 */
class QuanItemViewHolder {
	ImageView avatar;
	TextView title;
	TextView description;
}
