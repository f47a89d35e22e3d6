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
	MucApplyListener(GroupManager m){
		manager=m;
	}
	@Override
	public void processPacket(Packet packet) {
		// Only messages carrying a muc#user extension are handled; invite, accept and decline are
		// checked in that order and only the first present is used.
		if(packet instanceof Message){
			Message msg=(Message) packet;
			PacketExtension xu=msg.getExtension("x","http://jabber.org/protocol/muc#user");
			if(xu!=null){
				MUCUser ex=(MUCUser) xu;
				MUCUser.Invite invite=ex.getInvite();
				MUCUser.Accept acc=ex.getAccept();
				MUCUser.Decline dec=ex.getDecline();
				if(invite!=null){
					//申请
					String inviter=GroupIdCodec.toUserName(invite.getFrom());
					String groupId=GroupIdCodec.toGroupId(invite.getRoom());
					// When connected, listeners are notified at once; otherwise the event is
					// queued with the same arguments for later delivery.
					if(ConnectionStatus.getInstance().connected){
						for (MessageEventListener l : manager.listeners) {
							LogUtil.log("MucApplyListener", "fire group application received event for group:"+invite.getName());
							l.onApplicationReceived(groupId, invite.getName(), inviter, invite.getReason());
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application received event for group:"+invite.getName());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.Apply, groupId, invite.getName(), inviter, invite.getReason()));
					}
				}else if(acc!=null){
					//接受
					String inviter=GroupIdCodec.toUserName(acc.getFrom());
					String groupId=GroupIdCodec.toGroupId(acc.getRoom());
					if(ConnectionStatus.getInstance().connected){
						try {
							// Once accepted, the group is fetched from the server and stored
							// before listeners are told. If the fetch fails, no listener is
							// notified.
							EMGroup group=manager.fetchGroup(acc.getRoom(), CurrentUser.getInstance().getUserName(), false, true);
							manager.addGroup(group);
							for (MessageEventListener l : manager.listeners) {
								LogUtil.log("MucApplyListener", "fire group application accept received event for group:"+acc.getName());
								l.onApplicationAccept(groupId, acc.getName(), inviter);
							}
						} catch (XMPPException e) {
							e.printStackTrace();
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application accetpt received event for group:"+acc.getName());
						// Offline, the accept is only queued and the group is not fetched here.
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.ApplicationAccept, groupId, acc.getName(), inviter, acc.getReason()));
					}
				}else if(dec!=null){
					//拒绝
					String inviter=GroupIdCodec.toUserName(dec.getFrom());
					String groupId=GroupIdCodec.toGroupId(dec.getRoom());
					if(ConnectionStatus.getInstance().connected){
						for (MessageEventListener l : manager.listeners) {
							LogUtil.log("MucApplyListener", "fire group application declind received event for group:"+dec.getName());
							l.onApplicationDeclined(groupId, dec.getName(), inviter, dec.getReason());
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application declind received event for group:"+dec.getName());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.ApplicationDeclind, groupId, dec.getName(), inviter, dec.getReason()));
					}
				}
			}
		}
	}
}
