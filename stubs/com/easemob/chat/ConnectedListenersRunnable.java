package com.easemob.chat;

// Stands in for the chat SDK's task telling connection callbacks the connection is open.
class ConnectedListenersRunnable extends ConnectionClosedNotifier {
	ConnectedListenersRunnable(ConnectionStateListener listener) { super(listener.chatManager); }
}
