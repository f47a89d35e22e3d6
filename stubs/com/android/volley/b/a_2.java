// Stand-in for the Volley fork's response handler: a(raw) parses off the main thread, b(parsed) and a(error) run on it
package com.android.volley.b;

import com.android.volley.VolleyLog;

public abstract class a_2 {
	/** Turns the raw response body (a String) into the value handed to b. */
	public abstract Object a(Object raw);

	public abstract void b(Object parsed);

	public void a(com.android.volley.c.g error) {
		VolleyLog.e(error, "request failed");
	}
}
