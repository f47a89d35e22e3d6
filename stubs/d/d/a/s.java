package d.d.a;

// Stands in for Smack 3's PacketListener (obfuscated; processPacket is a_).
public interface s {
	void a_(d.d.a.d.k packet);
}
