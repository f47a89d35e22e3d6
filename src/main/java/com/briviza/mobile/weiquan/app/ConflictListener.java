/*
 * Reacts to a chat disconnect by starting the main tabs screen with a conflict extra.
 */
package com.briviza.mobile.weiquan.app;

import android.content.Intent;

import com.briviza.mobile.weiquan.MainTabsActivity;

class ConflictListener implements com.easemob.ConnectionListener {

	final AppContext context;
	
	ConflictListener(AppContext context){
		this.context = context;
	}
	
	@Override
	public void onConnected() {
		
	}

	@Override
	public void onDisconnected(int code) {
		// Only code -1014 is acted on; NEW_TASK is needed because the start comes from the
		// application context, not from an activity.
		if(code == -1014){
			Intent intent = new Intent(AppContext.instance, MainTabsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("conflict", true);
			context.startActivity(intent);
		}
	}
	
}
