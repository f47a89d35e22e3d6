package d.d.a;

// Stands in for Smack 3's Chat (obfuscated): a chat with one participant.
public class c_2 {
	private final String participant;

	public c_2(String participant) { this.participant = participant; }

	public String b() { return participant; }
}
