package d.c.b;

// Stands in for ice4j's RelayedCandidate (obfuscated), with the SDK's access to its TURN socket.
public class ac extends y {
	public d.c.e.s relay;

	public d.c.e.s v() { return relay; }
}
