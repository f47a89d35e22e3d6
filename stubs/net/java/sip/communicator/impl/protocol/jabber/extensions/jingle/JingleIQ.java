package net.java.sip.communicator.impl.protocol.jabber.extensions.jingle;

// Stands in for Jitsi's JingleIQ: a Jingle packet with its action.
public class JingleIQ extends org.jivesoftware.smack.packet.Packet {
	private final JingleAction action;

	public JingleIQ(JingleAction action) { this.action = action; }

	public JingleAction getAction() { return action; }
}
