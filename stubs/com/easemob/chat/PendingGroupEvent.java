package com.easemob.chat;

// Stands in for the chat SDK's queued group event, kept while offline.
class PendingGroupEvent {
	final GroupManager manager;
	final MucEventKind kind;
	final String groupId, groupName, inviter, reason;

	PendingGroupEvent(GroupManager manager, MucEventKind kind, String groupId, String groupName, String inviter, String reason) {
		this.manager = manager;
		this.kind = kind;
		this.groupId = groupId;
		this.groupName = groupName;
		this.inviter = inviter;
		this.reason = reason;
	}
}
