/*
 * Holds the container, picture and label of each of the three cells in one row, filled by
 * QuanItemAdapter's three-column binder.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

class ThreeItemHolder extends BaseViewHolder {

	View layout1;
	ImageView image1;
	TextView text1;

	View layout2;
	TextView text2;
	ImageView image2;

	View layout3;
	TextView text3;
	ImageView image3;
}
