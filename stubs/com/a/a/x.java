// Stand-in for Gson's JsonObject (obfuscated com.a.a.x), wrapping com.google.gson's
package com.a.a;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class x extends u {
	private final JsonObject object;

	x(JsonObject object) {
		super(object);
		this.object = object;
	}

	public boolean a(String key) {
		return object.has(key);
	}

	/** null when the key is missing. */
	public u b(String key) {
		JsonElement value = object.get(key);
		return value == null ? null : new u(value);
	}

	public s c(String key) {
		JsonArray value = object.getAsJsonArray(key);
		return value == null ? null : new s(value);
	}

	public x d(String key) {
		JsonObject value = object.getAsJsonObject(key);
		return value == null ? null : new x(value);
	}
}
