package org.jivesoftware.smack.packet;

// Stands in for Smack 3's Message.
public class Message extends Packet {
	public String body;

	public String getBody() { return body; }
}
