package com.easemob.chat;

// Stands in for the chat SDK's task telling connection listeners they are connected.
class ConnectedCallbacksRunnable extends ListenerBroadcastRunnable {
	ConnectedCallbacksRunnable(ConnectionStateListener listener) { super(listener.chatManager); }
}
