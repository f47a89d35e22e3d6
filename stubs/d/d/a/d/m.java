package d.d.a.d;

// Stands in for Smack 3's Presence (obfuscated).
public class m extends k {
	private final o type;

	public m(o type) { this.type = type; }

	public o b() { return type; }
}
