package d.d.b.c;

// Stands in for Smack 3's MUCUser extension (obfuscated) with the SDK's invite/accept/decline items.
public class v implements d.d.a.d.l {
	public x invite;
	public w accept;
	public y decline;

	public String a() { return ""; }

	public x e() { return invite; }

	public w k() { return accept; }

	public y f() { return decline; }
}
