package org.jivesoftware.smackx.muc;

// Stands in for Smack 3's MultiUserChat; with no XMPP server there is no room info to fetch.
public class MultiUserChat {
	/**
	 * Always null here; Smack asks the server for the room and throws XMPPException on failure.
	 */
	public static RoomInfo getRoomInfo(org.jivesoftware.smack.Connection connection, String room) throws org.jivesoftware.smack.XMPPException { return null; }
}
