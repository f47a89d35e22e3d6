/*
 * Holds a content row's views and its own Picasso Target, created once per holder, which
 * DetailAdapter.loadImage loads into; owner gives that target the adapter's context.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DetailContentHolder {
    View layout;
    TextView text;
    ImageView playIcon;
    ImageView image;

    com.squareup.picasso.Target loader;

    final DetailAdapter owner;

    DetailContentHolder(DetailAdapter owner) {
        this.owner = owner;
        loader = new DetailImageCallback(this);
    }
}
