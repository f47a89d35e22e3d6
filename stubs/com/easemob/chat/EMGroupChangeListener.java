package com.easemob.chat;

// Stands in for the chat SDK's group change listener, told by ChatServer when the user is removed from a group or the group is destroyed.
public abstract class EMGroupChangeListener {
	public abstract void onUserRemoved(String groupId, String groupName);
	public abstract void onGroupDestroy(String groupId, String groupName);
}
