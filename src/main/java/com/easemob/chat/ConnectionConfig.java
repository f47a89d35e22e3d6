/*
 * Plain mutable holder for host, local address, ports and channel number, defaulting to null and
 * -1.
 */
package com.easemob.chat;

class ConnectionConfig {

	public String host = null;
	public String localAddress = null;
	public int port = -1;
	public int localPort = -1;
	public short channelNumber = -1;
	
}
