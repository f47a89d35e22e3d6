package org.jivesoftware.smack;

// Stands in for Smack 3's XMPPConnection: never connected, sends nothing.
public class XMPPConnection extends Connection {
	/**
	 * Never connected here, and sendPacket drops every packet; Smack's XMPPConnection tracks a
	 * real socket and sends over it.
	 */
	public boolean isConnected() { return false; }

	public void removePacketListener(PacketListener listener) {}

	public void sendPacket(org.jivesoftware.smack.packet.Packet packet) {}
}
