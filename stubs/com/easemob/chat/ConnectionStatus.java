package com.easemob.chat;

// Stands in for the chat SDK's connection flags.
class ConnectionStatus {
	private static final ConnectionStatus instance = new ConnectionStatus();
	boolean ready, connected;

	static ConnectionStatus getInstance() { return instance; }
}
