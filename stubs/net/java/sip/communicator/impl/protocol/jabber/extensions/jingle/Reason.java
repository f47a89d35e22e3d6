package net.java.sip.communicator.impl.protocol.jabber.extensions.jingle;

// Stands in for Jitsi's Jingle Reason.
public enum Reason { BUSY, CONNECTIVITY_ERROR, FAILED_TRANSPORT }
