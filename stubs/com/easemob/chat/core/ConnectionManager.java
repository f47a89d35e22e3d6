// Stands in for the chat SDK's XMPP connection holder; no XMPP server is rebuilt, so no connection is ever open.
package com.easemob.chat.core;

import org.jivesoftware.smack.XMPPConnection;

public class ConnectionManager {
	private static final ConnectionManager instance = new ConnectionManager();
	private XMPPConnection connection;

	public static ConnectionManager getInstance() { return instance; }

	public XMPPConnection getConnection() { return connection; }

	public void disconnect() { connection = null; }
}
