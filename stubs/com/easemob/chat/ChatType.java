package com.easemob.chat;

// Stands in for the chat SDK's message chat type.
public enum ChatType { Chat, GroupChat }
