package com.briviza.mobile.weiquan.adapter;

import android.view.View;

/**
 * Receives the tapped RecommendAdapter item view, whose tag holds its MarketBean.
 */
public interface OnItemClickListener {
    void onItemClick(View view);
}
