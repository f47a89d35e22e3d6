/*
 * Holds the views of one two-cell grid row; fields ending in 1 belong to the first cell and those
 * ending in 2 to the second.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

/**
 * ViewHolder for market grid item view.
 * 
 */
class MarketGridViewHolder extends BaseViewHolder {
	
	ImageView	image1;
	ImageView	image2;
	TextView	text1;
	TextView	text2;
	TextView	price1;
	TextView	price2;
	TextView	name1;
	TextView	name2;
	View		layout1;
	View		layout2;
}
