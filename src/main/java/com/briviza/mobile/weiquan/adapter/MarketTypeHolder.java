package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseHolder;

/**
 * Name label and cover image of one type row, set up in MarketTypeAdapter.createHolder.
 */
class MarketTypeHolder extends QuanBaseHolder {
    ImageView image;
    TextView name;
}
