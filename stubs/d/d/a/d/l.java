package d.d.a.d;

// Stands in for Smack 3's PacketExtension (obfuscated; toXML is a).
public interface l {
	String a();
}
