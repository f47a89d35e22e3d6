package com.xonami.javaBells;

// Stands in for javaBells' JinglePacketHandler: the packet listener owning sessions; with no XMPP server it receives nothing.
public abstract class JinglePacketHandler implements org.jivesoftware.smack.PacketListener {
	public void removeJingleSession(JingleSession session) {}

	public void processPacket(org.jivesoftware.smack.packet.Packet packet) {}
}
