/*
 * Caches the views of one photo-style row, type 1, in SayListAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhotoItemHolder {
    ImageView avatar, photo;
    TextView titleText, authorText, timeText, numberText;
}
