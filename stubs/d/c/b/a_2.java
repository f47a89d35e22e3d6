// Stands in for ice4j's Agent (obfuscated); no ICE runs here, so it has no streams and no selected candidates.
package d.c.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	public List<w> j() { return new ArrayList<>(); }

	public w c(String stream) { return null; }

	public y d(String stream) { return null; }

	public ad e(String stream) { return null; }

	public x d() { return null; }

	public void s() {}
}
