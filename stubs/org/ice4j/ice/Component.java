// Stands in for ice4j's Component: its remote candidates.
package org.ice4j.ice;

import java.util.ArrayList;
import java.util.List;

public class Component {
	public final List<RemoteCandidate> remoteCandidates = new ArrayList<>();

	public List<RemoteCandidate> getRemoteCandidates() { return remoteCandidates; }
}
