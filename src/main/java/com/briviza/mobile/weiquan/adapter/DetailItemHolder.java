/*
 * Caches the views of one detail-style row, type 0, in SayListAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DetailItemHolder {
    ImageView avatar, image;
    TextView titleText, authorText, numberText, timeText;
}
