/*
 * Handles an incoming group invitation by turning the room and inviter addresses into a group id
 * and user name and looking up the room's display name on the server. It then registers a new
 * EMGroup with the manager and, if autoAcceptInvitation is set, accepts it. Finally it either
 * notifies the manager's listeners or, when not connected, queues a pending Invitate event.
 */
package com.easemob.chat;

import com.easemob.chat.core.ConnectionManager;
import com.easemob.util.LogUtil;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.InvitationListener;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.RoomInfo;

/*Package*/class GroupInvitationListener implements InvitationListener {
	final GroupManager manager;
	GroupInvitationListener(GroupManager manager){
		this.manager=manager;
	}
	@Override
	public void invitationReceived(Connection conn,String room, String inviter,
			String reason, String password, Message msg) {
		LogUtil.log(GroupManager.TAG, "invitation received room:"+room+" inviter:"+inviter+" reason:"+reason+" message:"+msg.getBody());
		inviter=GroupIdCodec.toUserName(inviter);
		String groupId=GroupIdCodec.toGroupId(room);
		// The group id stays as the name if the room-info query throws or returns null.
		String roomName=groupId;
		XMPPConnection connection=ConnectionManager.getInstance().getConnection();
		try{
			RoomInfo info=MultiUserChat.getRoomInfo(connection, room);
			roomName=info!=null?info.getName():roomName;
		}catch(Exception e){
			e.printStackTrace();
		}
		EMGroup group=new EMGroup(groupId);
		group.setGroupId(groupId);
		group.setGroupName(roomName);
		manager.addGroup(group);
		if(manager.autoAcceptInvitation){
			try {
				LogUtil.log(GroupManager.TAG, "auto accept group invitation for group:"+roomName);
				// A failed accept is only printed; the group stays registered and the invitation
				// event is still raised.
				manager.acceptInvitation(groupId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// When offline, the listeners are not called here; the event is kept in pendingEvents
		// instead of being dropped.
		if(ConnectionStatus.getInstance().connected){
			for (MessageEventListener listener : manager.listeners) {
				LogUtil.log(GroupManager.TAG, "fire group inviatation received event for group:"+roomName);
				listener.onInvitationReceived(groupId, roomName,inviter,reason);
			}
		}else{
			LogUtil.log(GroupManager.TAG, "aff offline group inviatation received event for group:"+roomName);
			manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.Invitate, groupId, roomName, inviter, reason));
		}
	}
	
}
