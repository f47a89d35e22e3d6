/*
 * Relays call state changes to the manager's external listener, first cancelling the manager's
 * timer once a call is accepted or disconnected.
 */
package com.easemob.chat;

import com.easemob.util.LogUtil;

class CallStateListener implements MessageResultCallback{

	final SessionManager manager;
	CallStateListener(SessionManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCallStateChanged(ChatEvent callState, ChatError callError) {
		LogUtil.debug(SessionManager.TAG, "onCallStateChanged with callState = " + callState + " callError = " + callError);
		// stop the call timer
		if (callState == ChatEvent.ACCEPTED) {
			manager.timer.cancel();
		}
		// Clearing currentSession on disconnect lets attachSession and registerSession take a new
		// call instead of rejecting it as busy.
		if (callState == ChatEvent.DISCONNNECTED) {
			manager.currentSession = null;
			manager.timer.cancel();
		}
		if (manager.callStateListener != null){
			manager.callStateListener.onCallStateChanged(callState, callError);
		}
	}

}
