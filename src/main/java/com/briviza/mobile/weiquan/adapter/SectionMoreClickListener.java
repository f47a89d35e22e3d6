/*
 * Click listener set on SaySectionAdapter's title 'more' view, holding that adapter as its owner.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;

class SectionMoreClickListener implements View.OnClickListener {

	final SaySectionAdapter owner;
	SectionMoreClickListener(SaySectionAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
	}

	
}
