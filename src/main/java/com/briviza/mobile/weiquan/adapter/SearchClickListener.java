/*
 * Opens SearchMoreActivity from the footer text, passing the adapter's current searchWord under
 * "word" and the fixed value "1" under "stp"; the word is null if never set.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.SearchMoreActivity;

class SearchClickListener implements View.OnClickListener {
    final SayListAdapter adapter;

    SearchClickListener(SayListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SearchMoreActivity.class);
        intent.putExtra("word", adapter.searchWord);
        intent.putExtra("stp", "1");
        adapter.context.startActivity(intent);
    }
}
