package d.d.b.c;

// Stands in for Smack 3's MUCUser.Invite (obfuscated): from, reason, room, group name.
public class x {
	public String from, reason, room, name;

	public String a() { return from; }

	public String b() { return reason; }

	public String c() { return room; }

	public String d() { return name; }
}
