/*
 * Only id and name; no members.
 */
package com.easemob.chat;

// Stands in for the chat SDK's group.
public class EMGroup {
	private String groupId, groupName;

	public EMGroup(String groupId) { this.groupId = groupId; }

	public String getGroupId() { return groupId; }

	public void setGroupId(String groupId) { this.groupId = groupId; }

	public String getGroupName() { return groupName; }

	public void setGroupName(String groupName) { this.groupName = groupName; }
}
