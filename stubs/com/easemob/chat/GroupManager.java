// Stands in for the chat SDK's group manager: the local group table, listeners and queued offline events; no group server behind it.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class GroupManager {
	static final String TAG = "group";
	final List<MessageEventListener> listeners = new CopyOnWriteArrayList<>();
	final Map<String, EMGroup> groups = new Hashtable<>();
	final List<PendingGroupEvent> pendingEvents = new ArrayList<>();
	boolean autoAcceptInvitation;

	void addGroup(EMGroup group) { groups.put(group.getGroupId(), group); }

	void removeGroup(String groupId) { groups.remove(groupId); }

	// joining needs the group server, which is not rebuilt
	void acceptInvitation(String groupId) throws Exception {}

	// without a group server only the id of the room is known
	EMGroup fetchGroup(String room, String user, boolean members, boolean join) throws org.jivesoftware.smack.XMPPException {
		return new EMGroup(GroupIdCodec.toGroupId(room));
	}
}
