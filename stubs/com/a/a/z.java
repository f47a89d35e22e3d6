// Stand-in for Gson's JsonParser (obfuscated com.a.a.z), delegating to com.google.gson's
package com.a.a;

import com.google.gson.JsonParser;

public class z {
	public u a(String json) {
		return new u(JsonParser.parseString(json));
	}
}
