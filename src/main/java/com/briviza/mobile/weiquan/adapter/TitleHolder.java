/*
 * Caches the header row's title text view for SayListAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.TextView;

class TitleHolder {
    TextView text;
}
