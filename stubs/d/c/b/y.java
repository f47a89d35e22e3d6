// Stands in for ice4j's LocalCandidate (obfuscated).
package d.c.b;

import java.net.DatagramSocket;

public class y {
	public j type;
	public d.c.j address;
	public y base = this;
	public DatagramSocket socket;

	public j a() { return type; }

	public y c() { return base; }

	public d.c.j e() { return address; }

	public DatagramSocket s() { return socket; }
}
