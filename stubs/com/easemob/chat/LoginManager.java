// Stands in for the chat SDK's login manager. Sign-in stand-in: no chat server, so a login is taken as given and opens that user's store.
package com.easemob.chat;

import com.easemob.LoadCallback;
import com.easemob.chat.core.ConnectionManager;

class LoginManager {
	final ConnectionManager connection = ConnectionManager.getInstance();
	boolean loggedIn;
	private String password;

	void login(String user, String password, boolean force, LoadCallback callback) {
		setUserName(user);
		setPassword(password);
		DatabaseManager.initialize(user);
		loggedIn = true;
		if (callback != null) callback.onSuccess();
	}

	void resetState() { CacheManager.getInstance().reset(); }

	void setUserName(String user) { CurrentUser.getInstance().userName = user; }

	void setPassword(String password) { this.password = password; }
}
