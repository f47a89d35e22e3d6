// Stands in for the chat SDK's Jingle session pool on one XMPP connection; with no XMPP server it receives nothing.
package com.easemob.chat;

import d.d.a.aw;

abstract class ConnectionPool extends com.e.a.f {
	final aw connection;
	AudioIceSession activeSession;

	ConnectionPool(aw connection) { this.connection = connection; }

	void setActiveSession(AudioIceSession session) { activeSession = session; }

	public abstract com.e.a.g createSession(String sessionId, c.a.a.a.a.a.a.a.a.m message);

	protected abstract boolean isSessionMessage(c.a.a.a.a.a.a.a.a.m message);
}
