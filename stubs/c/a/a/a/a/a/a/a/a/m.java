package c.a.a.a.a.a.a.a.a;

// Stands in for Jitsi's JingleIQ (obfuscated): a Jingle packet with its action.
public class m extends d.d.a.d.k {
	private final l action;

	public m(l action) { this.action = action; }

	public l e() { return action; }
}
