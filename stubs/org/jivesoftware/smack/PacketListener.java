package org.jivesoftware.smack;

// Stands in for Smack 3's PacketListener.
public interface PacketListener {
	void processPacket(org.jivesoftware.smack.packet.Packet packet);
}
