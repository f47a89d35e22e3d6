/*
 * Caches a timeline row's day and month labels and its panel for PersonTimelineAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.TextView;

import com.briviza.mobile.weiquan.widget.UIPanelView;

class TimelineViewHolder {
    TextView day;
    TextView month;
    UIPanelView panel;
}
