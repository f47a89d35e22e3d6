/*
 * Transport choices for a server endpoint: UDP or TCP.
 */
package com.easemob.chat;

public enum TransportType {

	EUdp,
	ETcp;
	
}
