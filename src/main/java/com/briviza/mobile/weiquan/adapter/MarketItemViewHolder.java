/*
 * Holds the views of one market list row, looked up once in MarketListAdapter.createHolder and
 * filled again in bindView each time the row is reused.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

/**
 * ViewHolder for market item view.
 * 
 */
class MarketItemViewHolder extends BaseViewHolder {
	
	ImageView image;
	ImageView photo;
	TextView title;
	TextView price;
	TextView name;
	TextView desc;
	View     buyButton;
	View     commentButton;
	TextView buyText;
	TextView commentText;
	View     remarkLayout;
}
