/*
 * Mutable description of one server: host, port and transport, defaulting to UDP.
 */
package com.easemob.chat;

class ServerEndpoint {

	public String host = null;
	public int port= -1;
	public TransportType transport = TransportType.EUdp;
	
}
