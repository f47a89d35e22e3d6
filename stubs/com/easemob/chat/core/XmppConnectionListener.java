package com.easemob.chat.core;

// Stands in for the chat SDK's XMPP connection listener.
public interface XmppConnectionListener {
	void connectionClosed();
	void connectionClosedOnError(Exception e);
	void reconnectingIn(int seconds);
	void reconnectionSuccessful();
	void reconnectionFailed(Exception e);
	void onConnectionSuccessful();
}
