// Stands in for ice4j's TransportAddress.
package org.ice4j;

import java.net.InetSocketAddress;

public class TransportAddress extends InetSocketAddress {
	public final Transport transport;

	public TransportAddress(String host, int port, Transport transport) {
		super(host, port);
		this.transport = transport;
	}

	/**
	 * Gives the host as it was passed in, not ice4j's resolved numeric address.
	 */
	public String getHostAddress() { return getHostString(); }
}
