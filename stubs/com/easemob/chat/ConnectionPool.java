// Stands in for the chat SDK's Jingle session pool on one XMPP connection; with no XMPP server it receives nothing.
package com.easemob.chat;

import org.jivesoftware.smack.XMPPConnection;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;

abstract class ConnectionPool extends com.xonami.javaBells.JinglePacketHandler {
	final XMPPConnection connection;
	AudioIceSession activeSession;

	ConnectionPool(XMPPConnection connection) { this.connection = connection; }

	void setActiveSession(AudioIceSession session) { activeSession = session; }

	public abstract com.xonami.javaBells.JingleSession createSession(String sessionId, JingleIQ message);

	protected abstract boolean isSessionMessage(JingleIQ message);
}
