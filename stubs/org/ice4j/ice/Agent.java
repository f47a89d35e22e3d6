// Stands in for ice4j's Agent; no ICE runs here, so it has no streams and no selected candidates.
package org.ice4j.ice;

import java.util.ArrayList;
import java.util.List;

public class Agent {
	public List<IceMediaStream> getStreams() { return new ArrayList<>(); }

	public IceMediaStream getStream(String stream) { return null; }

	public LocalCandidate getSelectedLocalCandidate(String stream) { return null; }

	public RemoteCandidate getSelectedRemoteCandidate(String stream) { return null; }

	/**
	 * Null here; ice4j's Agent always has a state, starting at WAITING.
	 */
	public IceProcessingState getState() { return null; }

	public void free() {}
}
