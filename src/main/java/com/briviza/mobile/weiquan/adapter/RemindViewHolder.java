/*
 * Caches the six views of one reminder row filled by RemindAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RemindViewHolder {
	ImageView avatar;
	TextView name;
	ImageView image;
	TextView time;
	TextView content;
	ImageView likeIcon;
}
