package d.d.a;

// Stands in for Smack 3's XMPPConnection (obfuscated): never connected, sends nothing.
public class aw extends h_2 {
	public boolean h() { return false; }

	public void a(s listener) {}

	public void a(d.d.a.d.k packet) {}
}
