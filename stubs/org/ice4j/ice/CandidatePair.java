package org.ice4j.ice;

// Stands in for ice4j's CandidatePair.
public class CandidatePair {
	public String foundation, state;

	public String getFoundation() { return foundation; }

	public String getState() { return state; }
}
