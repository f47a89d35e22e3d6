package org.jivesoftware.smack;

// Stands in for Smack 3's XMPPException.
public class XMPPException extends Exception {}
