package com.easemob.chat;

// Stands in for the chat SDK's configuration: the app key (this app's package; the manifest names none) and the file store's address.
public class EMChatConfig {
	private static final EMChatConfig instance = new EMChatConfig();
	public String appKey;

	public static EMChatConfig getInstance() { return instance; }

	public String getStorageUrl() { return "chatfiles://" + appKey; }
}
