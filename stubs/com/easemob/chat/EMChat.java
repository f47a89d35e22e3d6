// Stands in for the chat SDK's entry point: init ties EMChatManager.getInstance() to the app and puts up the SDK's new-message notifier as the
// last receiver of the ordered new-message broadcast, so a chat screen that aborts the broadcast keeps it quiet.
package com.easemob.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class EMChat {
	private static final EMChat instance = new EMChat();
	static boolean debug;

	public static EMChat getInstance() { return instance; }

	public void init(Context context) {
		Context app = context.getApplicationContext();
		EMChatManager.getInstance().context = app;
		EMChatConfig.getInstance().appKey = app.getPackageName();
		IntentFilter filter = new IntentFilter(EMChatManager.NEW_MESSAGE);
		filter.setPriority(IntentFilter.SYSTEM_LOW_PRIORITY);
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				EMChatManager.getInstance().showNotification(EMChatManager.getInstance().getMessage(intent.getStringExtra("msgid")));
			}
		}, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	// logs each message ChatServer routes
	public void setDebugMode(boolean debugMode) { debug = debugMode; }
}
