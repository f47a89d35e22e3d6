package com.briviza.mobile.weiquan.adapter;

import android.view.View;

/**
 * Forwards card taps to the adapter's OnItemClickListener and ignores them while none is set.
 */
class RecommendClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;

    RecommendClickListener(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v);
        }
    }
}
