// Stands in for Smack 3's Packet (obfuscated): sender and extensions by element name and namespace.
package d.d.a.d;

import java.util.HashMap;
import java.util.Map;

public abstract class k {
	public String from;
	public final Map<String, l> extensions = new HashMap<>();

	public String l() { return from; }

	public l c(String element, String namespace) { return extensions.get(element + " " + namespace); }
}
