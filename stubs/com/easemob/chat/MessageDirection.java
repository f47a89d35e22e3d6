package com.easemob.chat;

// Stands in for the chat SDK's message direction.
public enum MessageDirection { SEND, RECEIVE }
