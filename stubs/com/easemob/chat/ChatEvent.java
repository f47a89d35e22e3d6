package com.easemob.chat;

// Stands in for the chat SDK's voice-call state (DISCONNNECTED is the SDK's spelling).
public enum ChatEvent { IDLE, CONNECTED, ACCEPTED, DISCONNNECTED }
