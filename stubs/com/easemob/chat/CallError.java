package com.easemob.chat;

// Stands in for the chat SDK's voice-call error.
public enum CallError { ERROR_NONE, ERROR_TRANSPORT }
