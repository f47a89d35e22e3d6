package com.easemob.chat;

// Stands in for the chat SDK's message: its type, text or file body, and server time.
public class EMMessage {
	public enum Type { TXT, IMAGE, VOICE, FILE }
	public String msgId;
	public ChatType chatType = ChatType.Chat;
	public MessageDirection direct = MessageDirection.SEND;
	public EMContact from, to;
	public MessageStatus status = MessageStatus.CREATE;
	public int progress;
	public Type type = Type.TXT;
	// a text message's text; an image, voice or file message's body
	public String text;
	public FileMessageBody body;
	public long msgTime;
	// read-acked, delivered
	public boolean isAcked, isDelivered;

	public ChatType getChatType() { return chatType; }

	public String getTo() { return to.username; }

	public String getMsgId() { return msgId; }

	public String getFrom() { return from.username; }
}
