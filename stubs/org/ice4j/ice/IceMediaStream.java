// Stands in for ice4j's IceMediaStream / its check list; empty, as no ICE runs here.
package org.ice4j.ice;

import java.util.ArrayList;
import java.util.List;

public class IceMediaStream {
	public String name;

	public String getName() { return name; }

	public List<CandidatePair> getValidList() { return new ArrayList<>(); }

	public Object getCheckList() { return ""; }

	/**
	 * A new empty Component on every call; ice4j returns the stream's own component, or null for
	 * an unknown id.
	 */
	public Component getComponent(int componentId) { return new Component(); }
}
