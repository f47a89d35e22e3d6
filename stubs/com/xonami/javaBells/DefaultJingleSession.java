package com.xonami.javaBells;

// Stands in for javaBells' DefaultJingleSession: owner, my JID, session id, connection, state, peer JID.
public class DefaultJingleSession implements JingleSession {
	public enum SessionState { NEW, NEGOTIATING_TRANSPORT, OPEN, CLOSED }

	protected JinglePacketHandler jinglePacketHandler;
	protected String myJid, sessionId, peerJid;
	protected org.jivesoftware.smack.XMPPConnection connection;
	protected SessionState state = SessionState.NEW;

	public DefaultJingleSession(JinglePacketHandler jinglePacketHandler, String sessionId, org.jivesoftware.smack.XMPPConnection connection) {
		this.jinglePacketHandler = jinglePacketHandler;
		this.sessionId = sessionId;
		this.connection = connection;
	}

	// close the session: no packet goes out, as there is no XMPP server
	protected void closeSession(net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.Reason reason) {
		state = SessionState.CLOSED;
		jinglePacketHandler.removeJingleSession(this);
	}
}
