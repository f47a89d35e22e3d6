package com.easemob.chat;

// Stands in for the chat SDK's contact (sender or recipient of a message).
public class EMContact {
	public final String username;

	public EMContact(String username) { this.username = username; }

	public String getUsername() { return username; }
}
