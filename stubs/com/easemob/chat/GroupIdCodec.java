package com.easemob.chat;

// Stands in for the chat SDK's JID codec: user name and group id are the local part of an XMPP address.
class GroupIdCodec {
	static String toUserName(String jid) {
		int at = jid.indexOf('@');
		return at < 0 ? jid : jid.substring(0, at);
	}

	static String toGroupId(String roomJid) { return toUserName(roomJid); }
}
