package com.easemob;

// Stands in for the chat SDK's connection-state listener (connected / disconnected with an error code; -1014: the same user logged in elsewhere).
public interface ConnectionListener {
	void onConnected();
	void onDisconnected(int error);
}
