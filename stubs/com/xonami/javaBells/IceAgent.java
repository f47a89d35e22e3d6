// Stands in for javaBells' IceAgent; no ICE agent runs here, so it has no agent and no streams.
package com.xonami.javaBells;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class IceAgent {
	public org.ice4j.ice.Agent getAgent() { return null; }

	public void addAgentStateChangeListener(PropertyChangeListener listener) {}

	public List<String> getStreamNames() { return new ArrayList<>(); }

	public void freeAgent() {}
}
