package com.easemob;

// Stands in for the chat SDK's network connectivity listener.
public interface ConnectivityListener {
	void onDisconnect();
	void onConnectionError(int errorCode);
}
