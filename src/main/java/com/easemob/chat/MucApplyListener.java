package com.easemob.chat;

import com.easemob.util.LogUtil;

import d.d.a.ax;
import d.d.a.s;
import d.d.a.d.g;
import d.d.a.d.k;
import d.d.a.d.l;
import d.d.b.c.v;
import d.d.b.c.w;
import d.d.b.c.x;
import d.d.b.c.y;

/*Package*/class MucApplyListener implements s {
	final GroupManager manager;
	MucApplyListener(GroupManager m){
		manager=m;
	}
	@Override
	public void a_(k packet) {
		// Only messages carrying a muc#user extension are handled; invite, accept and decline are
		// checked in that order and only the first present is used.
		if(packet instanceof g){
			g msg=(g) packet;
			l xu=msg.c("x","http://jabber.org/protocol/muc#user");
			if(xu!=null){
				v ex=(v) xu;
				x invite=ex.e();
				w acc=ex.k();
				y dec=ex.f();
				if(invite!=null){
					//申请
					String inviter=GroupIdCodec.toUserName(invite.a());
					String groupId=GroupIdCodec.toGroupId(invite.c());
					// When connected, listeners are notified at once; otherwise the event is
					// queued with the same arguments for later delivery.
					if(ConnectionStatus.getInstance().connected){
						for (MessageEventListener l : manager.listeners) {
							LogUtil.log("MucApplyListener", "fire group application received event for group:"+invite.d());
							l.onApplicationReceived(groupId, invite.d(), inviter, invite.b());
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application received event for group:"+invite.d());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.Apply, groupId, invite.d(), inviter, invite.b()));
					}
				}else if(acc!=null){
					//接受
					String inviter=GroupIdCodec.toUserName(acc.a());
					String groupId=GroupIdCodec.toGroupId(acc.c());
					if(ConnectionStatus.getInstance().connected){
						try {
							// Once accepted, the group is fetched from the server and stored
							// before listeners are told. If the fetch fails, no listener is
							// notified.
							EMGroup group=manager.fetchGroup(acc.c(), CurrentUser.getInstance().getUserName(), false, true);
							manager.addGroup(group);
							for (MessageEventListener l : manager.listeners) {
								LogUtil.log("MucApplyListener", "fire group application accept received event for group:"+acc.d());
								l.onApplicationAccept(groupId, acc.d(), inviter);
							}
						} catch (ax e) {
							e.printStackTrace();
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application accetpt received event for group:"+acc.d());
						// Offline, the accept is only queued and the group is not fetched here.
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.ApplicationAccept, groupId, acc.d(), inviter, acc.b()));
					}
				}else if(dec!=null){
					//拒绝
					String inviter=GroupIdCodec.toUserName(dec.a());
					String groupId=GroupIdCodec.toGroupId(dec.c());
					if(ConnectionStatus.getInstance().connected){
						for (MessageEventListener l : manager.listeners) {
							LogUtil.log("MucApplyListener", "fire group application declind received event for group:"+dec.d());
							l.onApplicationDeclined(groupId, dec.d(), inviter, dec.b());
						}
					}else{
						LogUtil.log("MucApplyListener", "aff offline group application declind received event for group:"+dec.d());
						manager.pendingEvents.add(new PendingGroupEvent(manager, MucEventKind.ApplicationDeclind, groupId, dec.d(), inviter, dec.b()));
					}
				}
			}
		}
	}
}
