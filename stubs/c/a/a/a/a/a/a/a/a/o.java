package c.a.a.a.a.a.a.a.a;

// Stands in for Jitsi's JinglePacketFactory (obfuscated): builds a session-terminate packet.
public class o {
	public static m a(String from, String to, String sessionId, u reason, String text) {
		m iq = new m(l.SESSION_TERMINATE);
		iq.from = from;
		return iq;
	}
}
