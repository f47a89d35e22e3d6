package org.jivesoftware.smack;

// Stands in for Smack 3's Connection; no XMPP server is rebuilt.
public abstract class Connection {}
