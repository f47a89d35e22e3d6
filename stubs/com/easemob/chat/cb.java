package com.easemob.chat;

// Stands in for the chat SDK's group change listener, told by ChatServer when the user is removed from a group (a) or the group is destroyed (b).
public abstract class cb {
	public abstract void a(String groupId, String groupName);
	public abstract void b(String groupId, String groupName);
}
