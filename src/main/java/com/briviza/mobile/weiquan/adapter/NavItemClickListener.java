package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.MarketListActivity;
import com.briviza.mobile.weiquan.bean.MarketWord;

/**
 * Opens MarketListActivity for the tapped cell, passing the word's navid and keyword as extras.
 */
class NavItemClickListener implements View.OnClickListener {
    final MarketNavAdapter adapter;

    NavItemClickListener(MarketNavAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in MarketNavAdapter.bindView before a cell is shown, so it holds a
        // MarketWord here.
        MarketWord word = (MarketWord) v.getTag();
        Intent intent = new Intent(adapter.context, MarketListActivity.class);
        intent.putExtra("market_list_navid", word.getNavid());
        intent.putExtra("market_list_word", word.getKeyword());
        adapter.context.startActivity(intent);
    }
}
