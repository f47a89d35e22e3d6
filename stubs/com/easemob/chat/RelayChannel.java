package com.easemob.chat;

// Stands in for the chat SDK's media relay channel; no relay server is rebuilt.
class RelayChannel {
	void start(ConnectionConfig config) {}

	void stop() {}
}
