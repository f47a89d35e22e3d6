// Stands in for ice4j's IceMediaStream / its check list (obfuscated); empty, as no ICE runs here.
package d.c.b;

import java.util.ArrayList;
import java.util.List;

public class w {
	public String name;

	public String a() { return name; }

	public List<m> b() { return new ArrayList<>(); }

	public Object g() { return ""; }

	public f a(int componentId) { return new f(); }
}
