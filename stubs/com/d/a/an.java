// Stand-in for Picasso's LoadedFrom (obfuscated com.d.a.an)
package com.d.a;

public enum an {
	MEMORY, DISK, NETWORK
}
