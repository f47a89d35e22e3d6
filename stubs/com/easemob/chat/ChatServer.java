// Stands in for the chat SDK's server: an in-process chat server for EMChatManager clients. It keeps accounts (made at the first
// login, password checked at later ones), one session per user (a later login kicks the earlier one with -1014), routes
// messages to the recipient or the group's other members (kept while they are offline), returns delivery receipts for
// single chats and read receipts, keeps sent files and groups. Its network is the main looper: each hop is posted there.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import com.easemob.LoadCallback;
import com.easemob.chat.core.ChatDatabase;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ChatServer {
	private static ChatServer server;
	private final Handler net = new Handler(Looper.getMainLooper());
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, EMChatManager> sessions = new HashMap<>();
	private final Map<String, List<EMMessage>> offline = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, Group> groups = new HashMap<>();

	static class Group {
		final String name;
		final Set<String> members = new LinkedHashSet<>();

		Group(String name) { this.name = name; }
	}

	public static synchronized ChatServer get() {
		if (server == null) server = new ChatServer();
		return server;
	}

	// a new empty server; the app's client and its stores start again too
	public static synchronized void reset() {
		server = null;
		EMChatManager.reset();
		ChatDatabase.reset();
	}

	private void post(Runnable hop) {
		net.post(() -> {
			synchronized (this) {
				hop.run();
			}
		});
	}

	void login(EMChatManager client, String user, String password, LoadCallback callback) {
		post(() -> {
			if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password) || !password.equals(passwords.computeIfAbsent(user, u -> password))) {
				if (callback != null) callback.onError(-1005, "wrong user name or password");
				return;
			}
			if (client.user != null) sessions.remove(client.user, client);
			EMChatManager earlier = sessions.put(user, client);
			if (earlier != null && earlier != client) earlier.kicked();
			client.loggedIn(user);
			if (callback != null) callback.onSuccess();
			List<EMMessage> queued = offline.remove(user);
			if (queued != null) for (EMMessage m : queued) deliver(client, m);
		});
	}

	void send(EMChatManager client, EMMessage m, LoadCallback callback) {
		post(() -> {
			List<String> to = null;
			String error = null;
			Group g = groups.get(m.getTo());
			if (client.user == null) error = "not logged in";
			else if (m.chatType == ChatType.Chat) to = Arrays.asList(m.getTo());
			else if (g != null && g.members.contains(client.user)) {
				to = new ArrayList<>(g.members);
				to.remove(client.user);
			} else error = "not in group " + m.getTo();
			if (error == null && m.body != null && m.body.remoteUrl == null) try {
				byte[] data = Files.readAllBytes(Paths.get(m.body.localUrl));
				m.body.remoteUrl = EMChatConfig.getInstance().getStorageUrl() + "/" + UUID.randomUUID();
				files.put(m.body.remoteUrl, data);
			} catch (IOException e) {
				error = "upload failed: " + e;
			}
			if (error != null) {
				m.status = MessageStatus.FAIL;
				if (callback != null) callback.onError(-1, error);
				return;
			}
			m.msgTime = System.currentTimeMillis();
			m.status = MessageStatus.SUCCESS;
			if (EMChat.debug) Log.d("ChatServer", client.user + " -> " + to + ": " + m.msgId);
			for (String u : to) {
				EMChatManager c = sessions.get(u);
				if (c != null) deliver(c, m);
				else offline.computeIfAbsent(u, x -> new ArrayList<>()).add(m);
			}
			if (callback != null) callback.onSuccess();
		});
	}

	private void deliver(EMChatManager client, EMMessage m) {
		client.receive(m);
		if (m.chatType == ChatType.Chat) receipt(m.getFrom(), client.user, m.msgId, false);
	}

	// a receipt to user to, when online
	void receipt(String to, String from, String msgId, boolean read) {
		post(() -> {
			EMChatManager c = sessions.get(to);
			if (c != null) c.receipt(from, msgId, read);
		});
	}

	public synchronized byte[] file(String remoteUrl) { return files.get(remoteUrl); }

	public synchronized void createGroup(String groupId, String name, String... members) {
		Group g = new Group(name);
		g.members.addAll(Arrays.asList(members));
		groups.put(groupId, g);
	}

	public synchronized List<String> members(String groupId) {
		Group g = groups.get(groupId);
		return g == null ? null : new ArrayList<>(g.members);
	}

	synchronized void leave(String user, String groupId) throws Exception {
		Group g = groups.get(groupId);
		if (g == null || !g.members.remove(user)) throw new Exception(user + " is not in group " + groupId);
	}

	// the owner removes user: its clients hear of it
	public synchronized void removeMember(String groupId, String user) {
		Group g = groups.get(groupId);
		if (g != null && g.members.remove(user)) tell(user, groupId, g.name, false);
	}

	// the owner dissolves the group: all members hear of it
	public synchronized void destroyGroup(String groupId) {
		Group g = groups.remove(groupId);
		if (g != null) for (String u : g.members) tell(u, groupId, g.name, true);
	}

	private void tell(String user, String groupId, String name, boolean destroyed) {
		post(() -> {
			EMChatManager c = sessions.get(user);
			if (c != null) for (EMGroupChangeListener l : c.groups.listeners) if (destroyed) l.onGroupDestroy(groupId, name); else l.onUserRemoved(groupId, name);
		});
	}
}
