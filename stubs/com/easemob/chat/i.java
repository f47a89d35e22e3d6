package com.easemob.chat;

// Stands in for the chat SDK's configuration: the app key (this app's package; the manifest names none) and the file store's address.
public class i {
	private static final i instance = new i();
	public String g;

	public static i a() { return instance; }

	public String d() { return "chatfiles://" + g; }
}
