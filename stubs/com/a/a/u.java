// Stand-in for Gson's JsonElement (obfuscated com.a.a.u), wrapping com.google.gson's
package com.a.a;

import com.google.gson.JsonElement;

public class u {
	final JsonElement element;

	u(JsonElement element) {
		this.element = element;
	}

	public boolean i() {
		return element.isJsonObject();
	}

	public boolean k() {
		return element.isJsonNull();
	}

	public x l() {
		return new x(element.getAsJsonObject());
	}

	public s m() {
		return new s(element.getAsJsonArray());
	}

	public String c() {
		return element.getAsString();
	}
}
