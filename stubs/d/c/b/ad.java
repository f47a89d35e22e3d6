package d.c.b;

// Stands in for ice4j's RemoteCandidate (obfuscated).
public class ad {
	public j type;
	public d.c.j address;

	public j a() { return type; }

	public d.c.j e() { return address; }
}
