/*
 * Runs a login on its own thread: the constructor captures the credentials, the reconnect flag and
 * the callback, and run passes them unchanged to the login manager.
 */
package com.easemob.chat;

import com.easemob.LoadCallback;

class LoginThread extends Thread {

	private final String userName;
	private final String password;
	final LoginManager client;
	private final LoadCallback listener;
	private final boolean forceReconnect;

	LoginThread(LoginManager client, String userName, String password, boolean forceReconnect, LoadCallback listener){
		this.client = client;
		this.userName = userName;
		this.password = password;
		this.forceReconnect = forceReconnect;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		client.login(userName, password, forceReconnect, listener);
	}
}
