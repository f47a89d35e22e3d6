package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

// Stands in for the chat SDK's conversation: the in-memory messages with one user or group.
class Conversation {
	final String username;
	final boolean group;
	final List<EMMessage> messages;

	Conversation(String username) { this(username, false); }

	Conversation(String username, boolean group) { this(username, new ArrayList<EMMessage>(), group); }

	Conversation(String username, List<EMMessage> messages, boolean group) {
		this.username = username;
		this.messages = new ArrayList<>(messages);
		this.group = group;
	}

	synchronized void addMessage(EMMessage message) { messages.add(message); }

	boolean isGroup() { return group; }

	synchronized void clear() { messages.clear(); }

	void prepareForRemoval() {}
}
