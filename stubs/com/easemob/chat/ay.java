package com.easemob.chat;

// Stands in for the chat SDK's chat-type names the app compares with EMMessage.g(): ChatType's values.
public class ay {
	public static final ChatType Chat = ChatType.Chat, GroupChat = ChatType.GroupChat;
}
