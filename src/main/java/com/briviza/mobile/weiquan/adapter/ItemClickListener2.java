package com.briviza.mobile.weiquan.adapter;

import android.view.View;

/**
 * Listener on the "more" button of the title row. A click has no effect.
 */
class ItemClickListener2 implements View.OnClickListener {

	final QuanItemAdapter3 owner;
	ItemClickListener2(QuanItemAdapter3 owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
	}

	
}
