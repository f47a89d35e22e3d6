package com.easemob.chat;

import com.easemob.util.LogUtil;

import d.d.a.s;
import d.d.a.d.k;
import d.d.a.d.l;
import d.d.a.d.m;
import d.d.a.d.o;

/*Package*/class MucPresenceListener implements s {
	final GroupManager manager;
	public MucPresenceListener(GroupManager manager) {
		this.manager = manager;
	}
	private void handleGroupDestroyed(String from){
		String groupId=GroupIdCodec.toGroupId(from);
		EMGroup group=manager.groups.get(groupId);
		String groupName="";
		if(group!=null){
			groupName=group.getGroupName();
		}
		LogUtil.log(GroupManager.TAG, "group has been destroy on server:"+groupId+" name:"+groupName);
		manager.removeGroup(groupId);
		for (MessageEventListener l : manager.listeners) {
			l.onGroupDestroy(groupId,groupName);
		}
	}
	// "from" is room@host/user; only the current user's removal is handled
	private void handleUserRemoved(String from){
		int i=from.indexOf("/");
		if(i>0){
			String user=from.substring(i+1);
			String groupId=GroupIdCodec.toGroupId(from.substring(0,i));
			EMGroup group=null;
			// The group is removed locally before listeners run, so they no longer find it in
			// manager.groups.
			if(user.equals(CurrentUser.getInstance().getUserName())){
				LogUtil.log(GroupManager.TAG, "user "+user+" has been removed from group:"+groupId);
				String groupName="";
				group=manager.groups.get(groupId);
				if(group!=null){
					groupName=group.getGroupName();
				}
				manager.removeGroup(groupId);
				for (MessageEventListener l : manager.listeners) {
					l.onUserRemoved(groupId, groupName);
				}
			}
		}
	}
	@Override
	public synchronized void a_(k packet) {
		try{
			m p=(m) packet;
			// Only unavailable presence can signal a destroy or removal. Any cast or parse failure
			// is caught and the packet is dropped.
			if(p.b()==o.unavailable){
			    l xu=p.c("x","http://jabber.org/protocol/muc#user");
			    if(xu!=null){
			    	String d=xu.a();
			    	// The destroy check comes before the affiliation check because both markers
			    	// can appear in one payload; a destroy takes precedence.
			    	if(d.contains("destroy")){
			    		handleGroupDestroyed(packet.l());
			    	}else if(d.contains("<item affiliation=\"none\" role=\"none\">")){
			    		// An item with no affiliation and no role also appears when the service
			    		// shuts down; that case is not treated as a removal.
			    		if(d.contains("shutdown")){
			    			LogUtil.log(GroupManager.TAG, "skip muc shutdown event");
			    		}else{
			    			handleUserRemoved(packet.l());
			    		}
			    	}
			    }
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
