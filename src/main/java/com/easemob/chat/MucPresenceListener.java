/*
 * Reacts to unavailable presences carrying the muc#user extension and decides what they mean by
 * substring checks on the extension's XML. A destroy marker means the room was removed on the
 * server. An item with affiliation and role none means a removal unless a shutdown marker is also
 * present. Both paths remove the group from the manager and notify its listeners, reading the
 * group name first so the callback can still report it.
 */
package com.easemob.chat;

import com.easemob.util.LogUtil;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.packet.Presence;

/*Package*/class MucPresenceListener implements PacketListener {
	final GroupManager manager;
	public MucPresenceListener(GroupManager manager) {
		this.manager = manager;
	}
	private void handleGroupDestroyed(String from){
		String groupId=GroupIdCodec.toGroupId(from);
		EMGroup group=manager.groups.get(groupId);
		// An empty name is reported when the group is not known locally.
		String groupName="";
		if(group!=null){
			groupName=group.getGroupName();
		}
		LogUtil.log(GroupManager.TAG, "group has been destroy on server:"+groupId+" name:"+groupName);
		manager.removeGroup(groupId);
		for (MessageEventListener listener : manager.listeners) {
			listener.onGroupDestroy(groupId,groupName);
		}
	}
	// "from" is room@host/user; only the current user's removal is handled
	private void handleUserRemoved(String from){
		int slash=from.indexOf("/");
		// slash>0 rejects both a missing resource part (-1) and a leading slash; e.g.
		// "room1@host/alice" gives user "alice" and the group id of "room1@host".
		if(slash>0){
			String user=from.substring(slash+1);
			String groupId=GroupIdCodec.toGroupId(from.substring(0,slash));
			EMGroup group=null;
			if(user.equals(CurrentUser.getInstance().getUserName())){
				LogUtil.log(GroupManager.TAG, "user "+user+" has been removed from group:"+groupId);
				String groupName="";
				group=manager.groups.get(groupId);
				if(group!=null){
					groupName=group.getGroupName();
				}
				manager.removeGroup(groupId);
				for (MessageEventListener listener : manager.listeners) {
					listener.onUserRemoved(groupId, groupName);
				}
			}
		}
	}
	@Override
	public synchronized void processPacket(Packet packet) {
		try{
			Presence presence=(Presence) packet;
			if(presence.getType()==Presence.Type.unavailable){
			    PacketExtension extension=presence.getExtension("x","http://jabber.org/protocol/muc#user");
			    if(extension!=null){
			    	String xml=extension.toXML();
			    	// Destroy is checked first, so a destroy presence that also contains a
			    	// none/none item is never handled as a user removal.
			    	if(xml.contains("destroy")){
			    		handleGroupDestroyed(packet.getFrom());
			    	}else if(xml.contains("<item affiliation=\"none\" role=\"none\">")){
			    		if(xml.contains("shutdown")){
			    			LogUtil.log(GroupManager.TAG, "skip muc shutdown event");
			    		}else{
			    			handleUserRemoved(packet.getFrom());
			    		}
			    	}
			    }
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
