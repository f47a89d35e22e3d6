package com.easemob.chat;

// Stands in for the chat SDK's task telling connection callbacks a reconnection failed.
class ReconnectionFailedListenersRunnable extends ConnectionClosedOnErrorRunnable {
	ReconnectionFailedListenersRunnable(ConnectionStateListener listener, Exception error) { super(listener, error); }
}
