package com.easemob.exceptions;

// Stands in for the chat SDK's checked exception.
public class ChatException extends Exception {
	public ChatException(String message) { super(message); }
}
