package com.e.a;

// Stands in for javaBells' JingleSessionManager (obfuscated): the packet listener owning sessions; with no XMPP server it receives nothing.
public abstract class f implements d.d.a.s {
	public void a(g session) {}

	public void a_(d.d.a.d.k packet) {}
}
