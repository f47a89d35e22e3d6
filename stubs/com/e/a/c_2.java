// Stands in for javaBells' IceAgent (obfuscated); no ICE agent runs here, so it has no agent and no streams.
package com.e.a;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class c_2 {
	public org.ice4j.ice.Agent a() { return null; }

	public void a(PropertyChangeListener listener) {}

	public List<String> b() { return new ArrayList<>(); }

	public void c() {}
}
