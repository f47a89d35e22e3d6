/*
 * Holds the container, label and picture of each cell in a two-column row built by
 * QuanItemAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

class TwoItemHolder extends BaseViewHolder {

	View layout1;

	TextView text1;
	ImageView image1;

	View layout2;
	TextView text2;
	ImageView image2;
}
