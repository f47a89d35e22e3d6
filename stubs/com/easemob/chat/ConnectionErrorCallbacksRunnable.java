package com.easemob.chat;

// Stands in for the chat SDK's task telling each connection listener of a connection error.
class ConnectionErrorCallbacksRunnable implements Runnable {
	final ConnectionStateListener listener;

	ConnectionErrorCallbacksRunnable(ConnectionStateListener listener, Exception error) { this.listener = listener; }

	public void run() {
		for (com.easemob.ConnectionListener connectionListener : listener.chatManager.connectionListeners)
			new ErrorNotifyRunnable(listener.chatManager, connectionListener).run();
	}
}
