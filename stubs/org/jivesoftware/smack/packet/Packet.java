// Stands in for Smack 3's Packet: sender and extensions by element name and namespace.
package org.jivesoftware.smack.packet;

import java.util.HashMap;
import java.util.Map;

public abstract class Packet {
	public String from;
	public final Map<String, PacketExtension> extensions = new HashMap<>();

	public String getFrom() { return from; }

	public PacketExtension getExtension(String element, String namespace) { return extensions.get(element + " " + namespace); }
}
