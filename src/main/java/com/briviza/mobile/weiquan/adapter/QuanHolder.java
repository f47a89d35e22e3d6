/*
 * Caches the views of one QuanAdapter row, including its UIImageViewBar.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.widget.UIImageViewBar;

class QuanHolder {
	ImageView avatar;
	ImageView noticeIcon;
	TextView titleText, numberText, descriptionText;
	UIImageViewBar imageBar;
}
