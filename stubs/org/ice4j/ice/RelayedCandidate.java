package org.ice4j.ice;

// Stands in for ice4j's RelayedCandidate, with the SDK's access to its TURN socket.
public class RelayedCandidate extends LocalCandidate {
	public org.ice4j.socket.RelayedCandidateDatagramSocket relay;

	public org.ice4j.socket.RelayedCandidateDatagramSocket getRelayedCandidateDatagramSocket() { return relay; }
}
