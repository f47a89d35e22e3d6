package com.easemob.chat;

import c.a.a.a.a.a.a.a.a.l;
import c.a.a.a.a.a.a.a.a.m;
import d.d.a.aw;

class SessionHandler extends ConnectionPool {

	final SessionManager manager;
	SessionHandler(SessionManager manager, aw c) {
		super(c);
		this.manager = manager;
	}
	
	@Override
	public com.e.a.g createSession(String sessionId, m message) {
		return new CallSession(this, sessionId, connection)
					.setServerAddresses(manager.serverAddresses)
					.setCallStateListener(manager.stateListener);
	}

	@Override
	protected boolean isSessionMessage(m message) {
		// Only initiate and relay messages start a new session.
		l type = message.e();
		return type == l.SESSION_INITIATE || 
				   type == l.CALLER_RELAY;
	}
}
