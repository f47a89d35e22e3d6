package com.easemob.chat.core;

// Stands in for the chat SDK's database helper: picks the user whose ChatDatabase is used.
public class ChatDbHelper {
	static String user = "";

	public static void initialize(String username) { user = username; }
}
