// Stand-in for Picasso's Callback (obfuscated com.d.a.m)
package com.d.a;

public interface m {
	void a();

	void b();
}
