// Stands in for the chat SDK's chat manager internals: the listeners, handler, executor and state the SDK files read.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;
import com.easemob.ConnectionListener;
import com.easemob.ConnectivityListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class CurrentUser {
	private static CurrentUser instance;
	final Map<String, org.jivesoftware.smack.Chat> chatsByUser = new Hashtable<>();
	final List<ConnectionCallback> connectionCallbacks = new CopyOnWriteArrayList<>();
	final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
	final List<ConnectivityListener> connectivityListeners = new CopyOnWriteArrayList<>();
	final List<org.jivesoftware.smack.packet.Presence> pendingRosterPresences = new ArrayList<>();
	final Handler handler = new Handler(Looper.getMainLooper());
	final ExecutorService executorService = Executors.newSingleThreadExecutor();
	final Settings settings = new Settings();
	// message encryption; none unless set
	Cipher cipher;
	String userName, callPeer;

	static synchronized CurrentUser getInstance() {
		if (instance == null) instance = new CurrentUser();
		return instance;
	}

	String getUserName() { return userName; }

	void setCallPeer(String peer) { callPeer = peer; }

	void addConnectivityListener(ConnectivityListener listener) { connectivityListeners.add(listener); }

	void handleConnected() { ConnectionStatus.getInstance().connected = true; }

	void handleReconnected() { handleConnected(); }

	void onConnectSuccess() { handleConnected(); }

	void onConnectFailure() { ConnectionStatus.getInstance().connected = false; }

	void loadConversations() { ConversationManager.getInstance().loadRecentConversations(); }

	// no roster is kept here
	void handleRosterPresence(org.jivesoftware.smack.packet.Presence presence) {}

	interface Cipher {
		byte[] encrypt(byte[] data) throws Exception;
		byte[] decrypt(byte[] data) throws Exception;
	}

	static class Settings {
		boolean loadConversations = true;

		boolean shouldLoadConversations() { return loadConversations; }
	}
}
