package com.e.a;

// Stands in for javaBells' DefaultJingleSession (obfuscated): owner, my JID, session id, connection, state, peer JID.
public class a_2 extends g {
	protected f l;
	protected String m, n, q;
	protected d.d.a.aw o_2;
	protected b_2 p = b_2.PENDING;

	public a_2(f manager, String sessionId, d.d.a.aw connection) {
		l = manager;
		n = sessionId;
		o_2 = connection;
	}

	// close the session: no packet goes out, as there is no XMPP server
	protected void a(net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.Reason reason) {
		p = b_2.CLOSED;
		l.a(this);
	}
}
