// Stands in for ice4j's TransportAddress (obfuscated).
package d.c;

import java.net.InetSocketAddress;

public class j extends InetSocketAddress {
	public final i transport;

	public j(String host, int port, i transport) {
		super(host, port);
		this.transport = transport;
	}

	public String b() { return getHostString(); }
}
