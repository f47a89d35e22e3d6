package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

/**
 * ViewHolder for market advert view.
 * 
 */
class MarketAdvertViewHolder extends BaseViewHolder {
	
	ImageView image;
}
