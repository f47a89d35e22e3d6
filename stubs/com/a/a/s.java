// Stand-in for Gson's JsonArray (obfuscated com.a.a.s), wrapping com.google.gson's
package com.a.a;

import com.google.gson.JsonArray;

public class s extends u {
	private final JsonArray array;

	s(JsonArray array) {
		super(array);
		this.array = array;
	}

	public int a() {
		return array.size();
	}

	public u a(int index) {
		return new u(array.get(index));
	}
}
