package d.d.b.b;

// Stands in for Smack 3's MultiUserChat (obfuscated); with no XMPP server there is no room info to fetch.
public class g {
	public static s a(d.d.a.h_2 connection, String room) throws d.d.a.ax { return null; }
}
