package d.c.e;

// Stands in for the SDK's TURN channel on ice4j (obfuscated): its channel number.
public class w {
	public char number;

	public char b() { return number; }
}
