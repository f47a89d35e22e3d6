package com.easemob.chat;

// Stands in for the chat SDK's message send status.
public enum MessageStatus { CREATE, INPROGRESS, SUCCESS, FAIL }
