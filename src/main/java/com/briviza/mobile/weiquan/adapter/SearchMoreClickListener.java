/*
 * Opens SearchMoreActivity from the search list footer, passing the owning adapter's current
 * searchWord as "word" and a fixed "stp" value of "2".
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.SearchMoreActivity;

class SearchMoreClickListener implements View.OnClickListener {

	final QuanListAdapter owner;
	SearchMoreClickListener(QuanListAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, SearchMoreActivity.class);
		// Read when clicked, so it reflects the most recent setSearchWord call.
		intent.putExtra("word", owner.searchWord);
		intent.putExtra("stp", "2");
		owner.context.startActivity(intent);
	}

	
}
