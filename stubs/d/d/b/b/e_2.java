package d.d.b.b;

// Stands in for Smack 3's MUC InvitationListener (obfuscated).
public interface e_2 {
	void a(d.d.a.h_2 connection, String room, String inviter, String reason, String password, d.d.a.d.g message);
}
