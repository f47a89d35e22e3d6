// Stands in for the chat SDK's conversation with one user or group: its messages in memory, oldest first; older pages come from the message database in front of them.
package com.easemob.chat;

import com.easemob.chat.core.ChatDatabase;
import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	final String username;
	final boolean group;
	final List<EMMessage> messages;

	EMConversation(String username, List<EMMessage> messages, boolean group) {
		this.username = username;
		this.messages = new ArrayList<>(messages);
		this.group = group;
	}

	public List<EMMessage> getAllMessages() { return messages; }

	public synchronized EMMessage getMessage(String msgId) {
		for (EMMessage message : messages)
			if (message.msgId.equals(msgId)) return message;
		return null;
	}

	// the count single-chat messages before startMsgId, put in front
	public List<EMMessage> loadMoreMessages(String startMsgId, int count) { return older(ChatDatabase.getInstance().loadUserMessages(username, startMsgId, count)); }

	// the same for a group
	public List<EMMessage> loadMoreGroupMessages(String startMsgId, int count) { return older(ChatDatabase.getInstance().loadGroupMessages(username, startMsgId, count)); }

	private synchronized List<EMMessage> older(List<EMMessage> page) {
		messages.addAll(0, page);
		return page;
	}

	synchronized void addMessage(EMMessage message) { messages.add(message); }

	boolean isGroup() { return group; }

	synchronized void clear() { messages.clear(); }

	void prepareForRemoval() {}
}
