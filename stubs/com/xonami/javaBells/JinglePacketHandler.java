package com.xonami.javaBells;

// Stands in for javaBells' JinglePacketHandler: the packet listener owning sessions; with no XMPP server it receives nothing.
public abstract class JinglePacketHandler implements d.d.a.s {
	public void removeJingleSession(JingleSession session) {}

	public void a_(d.d.a.d.k packet) {}
}
