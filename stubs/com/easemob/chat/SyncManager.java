package com.easemob.chat;

// Stands in for the chat SDK's offline-message sync; with no chat server there is nothing to fetch.
class SyncManager {
	private static final SyncManager instance = new SyncManager();

	static SyncManager getInstance() { return instance; }

	void onConnected() {}
}
