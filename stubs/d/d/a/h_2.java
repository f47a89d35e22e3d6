package d.d.a;

// Stands in for Smack 3's Connection (obfuscated); no XMPP server is rebuilt.
public abstract class h_2 {}
