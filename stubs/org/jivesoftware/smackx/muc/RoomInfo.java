package org.jivesoftware.smackx.muc;

// Stands in for Smack's MUC RoomInfo, with the room's name.
public class RoomInfo {
	public String name;

	public String getName() { return name; }
}
