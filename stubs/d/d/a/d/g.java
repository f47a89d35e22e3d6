package d.d.a.d;

// Stands in for Smack 3's Message (obfuscated).
public class g extends k {
	public String body;

	public String e() { return body; }
}
