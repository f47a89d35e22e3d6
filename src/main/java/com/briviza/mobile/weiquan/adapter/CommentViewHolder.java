/*
 * Caches the six views of one comment row; CommentAdapter.createHolder fills it and bindView sets
 * their content.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
    ImageView avatar;
    TextView name;
    TextView content;
    TextView floor;
    TextView time;
    TextView quote;
}
