// Stand-in for Gson (obfuscated com.a.a.j): fills beans from a parsed tree with com.google.gson's Gson
package com.a.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {
	private final Gson gson = new Gson();

	public <T> T a(u json, Class<T> type) {
		return gson.fromJson(json == null ? null : json.element, type);
	}

	public <T> T a(u json, Type type) {
		return gson.fromJson(json == null ? null : json.element, type);
	}
}
