package net.java.sip.communicator.impl.protocol.jabber.extensions.jingle;

// Stands in for Jitsi's JingleAction, with the SDK's CALLER_RELAY.
public enum JingleAction { SESSION_INITIATE, SESSION_TERMINATE, CALLER_RELAY }
