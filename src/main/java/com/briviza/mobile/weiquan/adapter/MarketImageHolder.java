package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseHolder;

/**
 * Child views of one market image row, found once in MarketImageAdapter.createHolder and filled in
 * bindView.
 */
class MarketImageHolder extends QuanBaseHolder {
    ImageView image;
    TextView title;
    TextView price;
    TextView buy;
    TextView comment;
    TextView name;
}
