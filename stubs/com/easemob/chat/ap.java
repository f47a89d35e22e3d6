// Stands in for the chat SDK's group manager of one client: leaving a group on ChatServer and the group change listeners.
package com.easemob.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ap {
	final EMChatManager client;
	final List<cb> listeners = new CopyOnWriteArrayList<>();

	ap(EMChatManager client) { this.client = client; }

	public static ap a() { return EMChatManager.getInstance().groups; }

	// leaves the group; throws when it is unknown or the user is not in it
	public void f(String groupId) throws Exception { ChatServer.get().leave(client.user, groupId); }

	public void addGroupChangeListener(cb listener) { listeners.add(listener); }

	public void removeGroupChangeListener(cb listener) { listeners.remove(listener); }
}
