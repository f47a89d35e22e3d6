package com.easemob.chat;

// Stands in for the chat SDK's voice-call error.
public enum ChatError { ERROR_NONE, ERROR_TRANSPORT }
