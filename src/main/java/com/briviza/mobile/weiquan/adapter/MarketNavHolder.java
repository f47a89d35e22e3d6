package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseHolder;

/**
 * Views of one nav row: four clickable cell layouts, each with its image and text. They are
 * numbered in the order bindView fills them from the row's words.
 */
class MarketNavHolder extends QuanBaseHolder {
    View layout1;
    View layout2;
    View layout3;
    View layout4;

    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;

    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
}
