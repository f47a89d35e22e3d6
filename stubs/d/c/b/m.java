package d.c.b;

// Stands in for ice4j's CandidatePair (obfuscated).
public class m {
	public String foundation, state;

	public String n() { return foundation; }

	public String m() { return state; }
}
