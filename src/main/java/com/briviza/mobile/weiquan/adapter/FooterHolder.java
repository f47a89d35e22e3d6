/*
 * Caches the load-more footer row's divider and text for SayListAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.TextView;

class FooterHolder {
    View divider;
    TextView text;
}
