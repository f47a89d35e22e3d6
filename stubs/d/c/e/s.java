// Stands in for the SDK's TURN relayed socket on ice4j (obfuscated); no TURN server is rebuilt, so no channel is ever bound.
package d.c.e;

import d.c.j;

public class s {
	public j relayed, server;

	public j a() { return relayed; }

	public j b() { return server; }

	public w a(j peer) { return new w(); }

	public void a(x listener) {}

	public void b(x listener) {}
}
