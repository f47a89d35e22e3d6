package d.d.a.c;

// Stands in for Smack 3's PacketTypeFilter (obfuscated): accepts packets of one class.
public class i {
	private final Class<?> type;

	public i(Class<?> type) { this.type = type; }

	public boolean a(d.d.a.d.k packet) { return type.isInstance(packet); }
}
