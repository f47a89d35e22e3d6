// Stands in for ice4j's Component (obfuscated): its remote candidates.
package d.c.b;

import java.util.ArrayList;
import java.util.List;

public class f {
	public final List<ad> remoteCandidates = new ArrayList<>();

	public List<ad> d() { return remoteCandidates; }
}
