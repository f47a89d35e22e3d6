package d.c.b;

import java.util.ArrayList;
import java.util.List;

// Stands in for ice4j's Component (obfuscated): its remote candidates.
public class f {
	public final List<ad> remoteCandidates = new ArrayList<>();

	public List<ad> d() { return remoteCandidates; }
}
