// Stands in for ice4j's LocalCandidate.
package org.ice4j.ice;

import java.net.DatagramSocket;

public class LocalCandidate {
	public CandidateType type;
	public org.ice4j.TransportAddress address;
	public LocalCandidate base = this;
	public DatagramSocket socket;

	public CandidateType getType() { return type; }

	public LocalCandidate getBase() { return base; }

	public org.ice4j.TransportAddress getTransportAddress() { return address; }

	public DatagramSocket getDatagramSocket() { return socket; }
}
