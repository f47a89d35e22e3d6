/*
 * Holds an icon view together with title and subtitle text views for one row.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IconTextViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
}
