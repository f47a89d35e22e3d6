/*
 * Caches the views of one thread-style row, type 2, including its love, comment and share buttons.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.widget.DynamicImageView;

class ThreadItemHolder {
    ImageView avatar, shareButton;
    DynamicImageView photoImage;
    TextView authorText, timeText, contentText, loveButton, commentButton, tagText;
}
