package d.c.e;

// Stands in for the SDK's TURN channel-bind listener on ice4j (obfuscated): confirmed, set.
public interface x {
	void a(w channel);
	void b(w channel);
}
