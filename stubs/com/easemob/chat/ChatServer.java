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

	/**
	 * Each hop, and so each login and send callback, runs on the main thread here, unlike the chat
	 * SDK, which calls these callbacks from a worker thread.
	 */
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
			if (queued != null) for (EMMessage message : queued) deliver(client, message);
		});
	}

	void send(EMChatManager client, EMMessage message, LoadCallback callback) {
		post(() -> {
			List<String> to = null;
			String error = null;
			Group group = groups.get(message.getTo());
			if (client.user == null) error = "not logged in";
			else if (message.chatType == ChatType.Chat) to = Arrays.asList(message.getTo());
			else if (group != null && group.members.contains(client.user)) {
				to = new ArrayList<>(group.members);
				to.remove(client.user);
			} else error = "not in group " + message.getTo();
			if (error == null && message.body != null && message.body.remoteUrl == null) try {
				byte[] data = Files.readAllBytes(Paths.get(message.body.localUrl));
				message.body.remoteUrl = EMChatConfig.getInstance().getStorageUrl() + "/" + UUID.randomUUID();
				files.put(message.body.remoteUrl, data);
			} catch (IOException e) {
				error = "upload failed: " + e;
			}
			if (error != null) {
				message.status = MessageStatus.FAIL;
				if (callback != null) callback.onError(-1, error);
				return;
			}
			message.msgTime = System.currentTimeMillis();
			message.status = MessageStatus.SUCCESS;
			if (EMChat.debug) Log.d("ChatServer", client.user + " -> " + to + ": " + message.msgId);
			for (String user : to) {
				EMChatManager recipient = sessions.get(user);
				if (recipient != null) deliver(recipient, message);
				else offline.computeIfAbsent(user, x -> new ArrayList<>()).add(message);
			}
			if (callback != null) callback.onSuccess();
		});
	}

	private void deliver(EMChatManager client, EMMessage message) {
		client.receive(message);
		if (message.chatType == ChatType.Chat) receipt(message.getFrom(), client.user, message.msgId, false);
	}

	// a receipt to user to, when online
	void receipt(String to, String from, String msgId, boolean read) {
		post(() -> {
			EMChatManager recipient = sessions.get(to);
			if (recipient != null) recipient.receipt(from, msgId, read);
		});
	}

	public synchronized byte[] file(String remoteUrl) { return files.get(remoteUrl); }

	public synchronized void createGroup(String groupId, String name, String... members) {
		Group group = new Group(name);
		group.members.addAll(Arrays.asList(members));
		groups.put(groupId, group);
	}

	public synchronized List<String> members(String groupId) {
		Group group = groups.get(groupId);
		return group == null ? null : new ArrayList<>(group.members);
	}

	synchronized void leave(String user, String groupId) throws Exception {
		Group group = groups.get(groupId);
		if (group == null || !group.members.remove(user)) throw new Exception(user + " is not in group " + groupId);
	}

	// the owner removes user: its clients hear of it
	public synchronized void removeMember(String groupId, String user) {
		Group group = groups.get(groupId);
		if (group != null && group.members.remove(user)) tell(user, groupId, group.name, false);
	}

	// the owner dissolves the group: all members hear of it
	public synchronized void destroyGroup(String groupId) {
		Group group = groups.remove(groupId);
		if (group != null) for (String member : group.members) tell(member, groupId, group.name, true);
	}

	private void tell(String user, String groupId, String name, boolean destroyed) {
		post(() -> {
			EMChatManager recipient = sessions.get(user);
			if (recipient != null) for (EMGroupChangeListener listener : recipient.groups.listeners) if (destroyed) listener.onGroupDestroy(groupId, name); else listener.onUserRemoved(groupId, name);
		});
	}
}
