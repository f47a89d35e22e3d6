package com.easemob;

// Stands in for the chat SDK's connection-state listener (connected / disconnected with an error code).
public interface ConnectionListener {
	void onConnected();
	void onDisconnected(int error);
}
