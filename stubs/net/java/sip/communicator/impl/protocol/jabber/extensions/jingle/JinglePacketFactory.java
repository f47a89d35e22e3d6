package net.java.sip.communicator.impl.protocol.jabber.extensions.jingle;

// Stands in for Jitsi's JinglePacketFactory: builds a session-terminate packet.
public class JinglePacketFactory {
	/**
	 * Only from is set; Jitsi's factory also sets the recipient, session id and reason.
	 */
	public static JingleIQ createSessionTerminate(String from, String to, String sessionId, Reason reason, String text) {
		JingleIQ iq = new JingleIQ(JingleAction.SESSION_TERMINATE);
		iq.from = from;
		return iq;
	}
}
