/*
 * Connection pool tied to the session manager that turns incoming Jingle messages into call
 * sessions. Each new session gets the manager's server addresses and its state listener, so call
 * events flow back through the manager to the user's listener.
 */
package com.easemob.chat;

import com.xonami.javaBells.JingleSession;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleAction;
import net.java.sip.communicator.impl.protocol.jabber.extensions.jingle.JingleIQ;
import org.jivesoftware.smack.XMPPConnection;

class SessionHandler extends ConnectionPool {

	final SessionManager manager;
	SessionHandler(SessionManager manager, XMPPConnection connection) {
		super(connection);
		this.manager = manager;
	}
	
	@Override
	public JingleSession createSession(String sessionId, JingleIQ message) {
		return new CallSession(this, sessionId, connection)
					.setServerAddresses(manager.serverAddresses)
					.setCallStateListener(manager.stateListener);
	}

	/**
	 * Returns true only for session-initiate and caller-relay actions.
	 */
	@Override
	protected boolean isSessionMessage(JingleIQ message) {
		JingleAction type = message.getAction();
		return type == JingleAction.SESSION_INITIATE || 
				   type == JingleAction.CALLER_RELAY;
	}
}
