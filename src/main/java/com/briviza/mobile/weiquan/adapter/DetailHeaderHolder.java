/*
 * Holds the header row's like count, liker grid and comment views, which DetailAdapter.getView
 * finds once and rebinds on each call.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.GridView;
import android.widget.TextView;

class DetailHeaderHolder {
    GridView likeGrid;
    TextView commentLabel;
    TextView commentNumber;
    TextView commentEmpty;
    TextView likeNumber;

    final DetailAdapter owner;
    
    DetailHeaderHolder(DetailAdapter owner) {
        this.owner = owner;
    }
}
