/*
 * Opens IndexMoreActivity from the master list's title row, passing the owning adapter's module id
 * as the "module_id" extra.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Intent;
import android.view.View;

import com.briviza.mobile.weiquan.IndexMoreActivity;

class MasterMoreClickListener implements View.OnClickListener {

	final QuanMasterAdapter owner;
	MasterMoreClickListener(QuanMasterAdapter owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Context and moduleId are read from the adapter when clicked, so a later setHeader call
		// changes the id sent.
		Intent intent = new Intent(owner.context, IndexMoreActivity.class);
		intent.putExtra("module_id", owner.moduleId);
		owner.context.startActivity(intent);
	}

	
}
