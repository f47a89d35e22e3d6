/*
 * Caches the single avatar image of one LikerListAdapter row.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;

class LikerHolder {
    ImageView image;
}
