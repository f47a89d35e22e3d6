package d.d.a;

// Stands in for Smack 3's ChatManagerListener (obfuscated).
public interface g_2 {
	void a(c_2 chat, boolean createdLocally);
}
