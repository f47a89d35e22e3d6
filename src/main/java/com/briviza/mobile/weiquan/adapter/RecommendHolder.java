package com.briviza.mobile.weiquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a recommendation card's image, price and description views. RecommendAdapter.createHolder
 * fills these fields after construction.
 */
class RecommendHolder extends RecyclerView.ViewHolder {
    ImageView image;
    TextView price;
    TextView description;

    public RecommendHolder(View itemView) {
        super(itemView);
    }
}
