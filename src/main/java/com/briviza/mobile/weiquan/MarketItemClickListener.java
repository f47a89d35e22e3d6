/*
 * Opens MarketGridActivity for the tapped recommendation, passing the MarketRecommend's value as
 * the "market_type_id" extra. Each item the adapter returns must be a MarketRecommend, or the cast
 * fails.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briviza.mobile.weiquan.bean.MarketRecommend;

class MarketItemClickListener implements AdapterView.OnItemClickListener {

    final MarketFragment fragment;

    MarketItemClickListener(MarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MarketRecommend tag = (MarketRecommend) parent.getItemAtPosition(position);

        Intent intent = new Intent(fragment.context, MarketGridActivity.class);
        intent.putExtra("market_type_id", tag.getValue());
        fragment.startActivity(intent);
    }

}
