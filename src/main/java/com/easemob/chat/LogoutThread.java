/*
 * Logs out off the caller's thread: it resets the login manager, disconnects, closes the session
 * store, then blanks the credentials and clears the logged-in flag.
 */
package com.easemob.chat;

import com.easemob.chat.core.SessionStore;
import com.easemob.util.LogUtil;

class LogoutThread extends Thread {

	final LoginManager client;
	
	LogoutThread(LoginManager client){
		this.client = client;
	}
	
	@Override
	public void run() {
		LogUtil.debug("Session", "Session logout");
		
		client.resetState();
		client.connection.disconnect();
		SessionStore.getInstance().close();
		client.setUserName("");
		client.setPassword("");
		client.loggedIn = false;
	}
}
