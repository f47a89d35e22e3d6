package org.jivesoftware.smack.packet;

// Stands in for Smack 3's PacketExtension.
public interface PacketExtension {
	String toXML();
}
