/*
 * Watches incoming messages that carry the muc#user extension and turns its invite, accept or
 * decline element into an application-received, -accepted or -declined event. At most one element
 * is handled, checked in the order invite, accept, decline. While connected the manager's
 * listeners are called at once. Otherwise a PendingGroupEvent with the matching MucEventKind is
 * added to manager.pendingEvents.
 */
package com.easemob.chat;

import com.easemob.util.LogUtil;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.packet.MUCUser;

/*Package*/class MucApplyListener implements PacketListener {
	final GroupManager manager;
	MucApplyListener(GroupManager manager){
		this.manager=manager;
	}
	@Override
	public void processPacket(Packet packet) {
		if(packet instanceof Message){
			Message msg=(Message) packet;
			PacketExtension extension=msg.getExtension("x","http://jabber.org/protocol/muc#user");
			if(extension!=null){
				MUCUser mucUser=(MUCUser) extension;
				MUCUser.Invite invite=mucUser.getInvite();
				MUCUser.Accept accept=mucUser.getAccept();
				MUCUser.Decline decline=mucUser.getDecline();
				// An invite element here is treated as an application to join: its sender is
				// reported as the applicant, not as someone inviting the current user.
				if(invite!=null){
					//申请
					String inviter=GroupIdCodec.toUserName(invite.getFrom());
					String groupId=GroupIdCodec.toGroupId(invite.getRoom());
					if(ConnectionStatus.getInstance().connected){
						for (MessageEventListener listener : manager.listeners) {
							LogUtil.log("MucApplyListener", "fire group application received event for group:"+invite.getName());
							listener.onApplicationReceived(groupId, invite.getName(), inviter, invite.getReason());
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application received event for group:"+invite.getName());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.Apply, groupId, invite.getName(), inviter, invite.getReason()));
					}
				}else if(accept!=null){
					//接受
					String inviter=GroupIdCodec.toUserName(accept.getFrom());
					String groupId=GroupIdCodec.toGroupId(accept.getRoom());
					if(ConnectionStatus.getInstance().connected){
						try {
							// On accept, the group's details are fetched from the server for the
							// current user before it is added. An XMPPException skips both the add
							// and every listener call, and is only printed.
							EMGroup group=manager.fetchGroup(accept.getRoom(), CurrentUser.getInstance().getUserName(), false, true);
							manager.addGroup(group);
							for (MessageEventListener listener : manager.listeners) {
								LogUtil.log("MucApplyListener", "fire group application accept received event for group:"+accept.getName());
								listener.onApplicationAccept(groupId, accept.getName(), inviter);
							}
						} catch (XMPPException e) {
							e.printStackTrace();
						}
					}else{
						// The offline path does no server fetch or addGroup, so the group is not
						// added locally here; only ids, names and the reason are queued.
						LogUtil.log("MucApplyListener", "aff offline group application accetpt received event for group:"+accept.getName());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.ApplicationAccept, groupId, accept.getName(), inviter, accept.getReason()));
					}
				}else if(decline!=null){
					//拒绝
					String inviter=GroupIdCodec.toUserName(decline.getFrom());
					String groupId=GroupIdCodec.toGroupId(decline.getRoom());
					// Unlike accept, a decline changes no group state and only forwards the reason
					// to the listeners.
					if(ConnectionStatus.getInstance().connected){
						for (MessageEventListener listener : manager.listeners) {
							LogUtil.log("MucApplyListener", "fire group application declind received event for group:"+decline.getName());
							listener.onApplicationDeclined(groupId, decline.getName(), inviter, decline.getReason());
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application declind received event for group:"+decline.getName());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.ApplicationDeclind, groupId, decline.getName(), inviter, decline.getReason()));
					}
				}
			}
		}
	}
}
