package com.easemob.chat.core;

// Stands in for the chat SDK's login session store; nothing is kept open here.
public class SessionStore {
	private static final SessionStore instance = new SessionStore();

	public static SessionStore getInstance() { return instance; }

	public void close() {}
}
