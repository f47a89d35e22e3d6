/*
 * Type and address stay null until assigned.
 */
package org.ice4j.ice;

// Stands in for ice4j's RemoteCandidate.
public class RemoteCandidate {
	public CandidateType type;
	public org.ice4j.TransportAddress address;

	public CandidateType getType() { return type; }

	public org.ice4j.TransportAddress getTransportAddress() { return address; }
}
