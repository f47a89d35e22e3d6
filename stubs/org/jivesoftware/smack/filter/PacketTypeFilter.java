package org.jivesoftware.smack.filter;

// Stands in for Smack 3's PacketTypeFilter: accepts packets of one class.
public class PacketTypeFilter {
	private final Class<?> type;

	public PacketTypeFilter(Class<?> type) { this.type = type; }

	public boolean accept(org.jivesoftware.smack.packet.Packet packet) { return type.isInstance(packet); }
}
