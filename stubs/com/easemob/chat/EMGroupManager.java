// Stands in for the chat SDK's group manager of one client: leaving a group on ChatServer and the group change listeners.
package com.easemob.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
	final EMChatManager client;
	final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

	EMGroupManager(EMChatManager client) { this.client = client; }

	public static EMGroupManager getInstance() { return EMChatManager.getInstance().groups; }

	// leaves the group; throws when it is unknown or the user is not in it
	public void exitFromGroup(String groupId) throws Exception { ChatServer.get().leave(client.user, groupId); }

	public void addGroupChangeListener(EMGroupChangeListener listener) { listeners.add(listener); }

	public void removeGroupChangeListener(EMGroupChangeListener listener) { listeners.remove(listener); }
}
