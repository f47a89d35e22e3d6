package org.jivesoftware.smack.packet;

// Stands in for Smack 3's Presence, with its Type.
public class Presence extends Packet {
	/**
	 * Smack's Presence.Type also has error; this stub leaves it out.
	 */
	public enum Type { available, unavailable, subscribe, subscribed, unsubscribe, unsubscribed }

	private final Type type;

	public Presence(Type type) { this.type = type; }

	public Type getType() { return type; }
}
