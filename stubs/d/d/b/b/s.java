package d.d.b.b;

// Stands in for Smack 3's MUC RoomInfo (obfuscated).
public class s {
	public String name;

	public String a() { return name; }
}
