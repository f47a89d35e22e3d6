package org.jivesoftware.smackx.muc;

// Stands in for Smack 3's MUC InvitationListener.
public interface InvitationListener {
	void invitationReceived(org.jivesoftware.smack.Connection connection, String room, String inviter, String reason, String password, org.jivesoftware.smack.packet.Message message);
}
