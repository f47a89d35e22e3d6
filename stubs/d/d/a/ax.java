package d.d.a;

// Stands in for Smack 3's XMPPException (obfuscated).
public class ax extends Exception {}
