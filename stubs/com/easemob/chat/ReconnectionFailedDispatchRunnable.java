package com.easemob.chat;

// Stands in for the chat SDK's task telling connection listeners a reconnection failed.
class ReconnectionFailedDispatchRunnable extends ReconnectFailedCallbacksRunnable {
	ReconnectionFailedDispatchRunnable(ConnectionStateListener listener, Exception error) { super(listener); }
}
