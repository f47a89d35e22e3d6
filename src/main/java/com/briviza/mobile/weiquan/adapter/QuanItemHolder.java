/*
 * Field container for one row's time, image, title, subtitle, summary, user photo and text views.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class QuanItemHolder {
    TextView  timeText;
    ImageView image;
    TextView  title;
    TextView  subtitle;
    TextView  summary;
    ImageView userPhoto;
    TextView  friendName, content, time, count;
}
