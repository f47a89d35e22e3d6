package org.jivesoftware.smackx.packet;

// Stands in for Smack 3's MUCUser extension as the SDK's build has it: invite, the SDK's "application accepted"
// item and decline, each with from, reason, room and group name.
public class MUCUser implements org.jivesoftware.smack.packet.PacketExtension {
	public Invite invite;
	public Accept accept;
	public Decline decline;

	/**
	 * Writes nothing here; Smack's MUCUser writes its invite, decline and other parts as XML.
	 */
	public String toXML() { return ""; }

	public Invite getInvite() { return invite; }

	public Accept getAccept() { return accept; }

	public Decline getDecline() { return decline; }

	public static class Invite {
		public String from, reason, room, name;

		public String getFrom() { return from; }

		public String getReason() { return reason; }

		public String getRoom() { return room; }

		public String getName() { return name; }
	}

	public static class Accept extends Invite {}

	public static class Decline extends Invite {}
}
