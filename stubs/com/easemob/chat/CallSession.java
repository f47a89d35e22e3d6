package com.easemob.chat;

// Stands in for the chat SDK's outgoing/incoming audio call; no ICE or relay server runs, so a started session stays idle.
class CallSession extends AudioIceSession {
	CallSession(ConnectionPool pool, String sessionId, org.jivesoftware.smack.XMPPConnection connection) { super(pool, sessionId, connection); }

	CallSession setServerAddresses(org.ice4j.TransportAddress[] addresses) {
		setCandidatePairs(addresses);
		return this;
	}

	CallSession setCallStateListener(MessageResultCallback listener) {
		setStateListener(listener);
		return this;
	}

	void rejectBusy() { rejectAsBusy(); }

	void startSession() {}
}
