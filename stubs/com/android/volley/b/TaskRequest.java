// Stand-in for the Volley fork's request description that the app's request classes extend: URL, GET/POST, POST params
package com.android.volley.b;

import com.android.volley.Request;

import java.util.Map;

public abstract class TaskRequest {
	public abstract String getUrl();

	/** Request.Method.GET unless a POST request overrides it. */
	public int getMethod() {
		return Request.Method.GET;
	}

	/** Form fields of a POST body; null for none. */
	public Map<String, String> getParams() {
		return null;
	}
}
