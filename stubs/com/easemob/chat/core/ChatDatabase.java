// Stands in for the chat SDK's message database: one in-memory store per user, conversations keyed as ConversationManager keys them.
package com.easemob.chat.core;

import com.easemob.chat.ChatType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageDirection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatDatabase {
	private static final Map<String, ChatDatabase> dbs = new HashMap<>();
	private final Map<String, List<EMMessage>> users = new LinkedHashMap<>(), groups = new LinkedHashMap<>();

	public static synchronized ChatDatabase getInstance() {
		return dbs.computeIfAbsent(ChatDbHelper.user, u -> new ChatDatabase());
	}

	public static synchronized void reset() { dbs.clear(); }

	public Set<String> getChatUsers() { return users.keySet(); }

	public Set<String> getChatGroups() { return groups.keySet(); }

	public List<EMMessage> loadUserMessages(String user, String startMsgId, int count) { return page(users.get(user), startMsgId, count); }

	public List<EMMessage> loadGroupMessages(String group, String startMsgId, int count) { return page(groups.get(group), startMsgId, count); }

	// The count messages before startMsgId (before the end when null), oldest first.
	private synchronized List<EMMessage> page(List<EMMessage> list, String startMsgId, int count) {
		if (list == null) return new ArrayList<>();
		int end = list.size();
		for (int i = 0; i < list.size(); i++)
			if (list.get(i).msgId.equals(startMsgId)) end = i;
		return new ArrayList<>(list.subList(Math.max(0, end - count), end));
	}

	public synchronized void saveMessage(EMMessage message) {
		if (message.getChatType() == ChatType.GroupChat)
			groups.computeIfAbsent(message.getTo(), k -> new ArrayList<>()).add(message);
		else
			users.computeIfAbsent(message.direct == MessageDirection.RECEIVE ? message.from.username : message.to.username, k -> new ArrayList<>()).add(message);
	}

	public synchronized void deleteUserConversation(String user) { users.remove(user); }

	public synchronized void deleteGroupConversation(String group) { groups.remove(group); }
}
