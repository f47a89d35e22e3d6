// Stand-in for the Volley fork's response handler: parse(raw) runs off the main thread, onResponse(parsed) and onError(error) run on it
package com.android.volley.toolbox;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

public abstract class ResponseHandler {
	/** Turns the raw response body (a String) into the value handed to onResponse. */
	public abstract Object parse(Object raw);

	public abstract void onResponse(Object parsed);

	public void onError(VolleyError error) {
		VolleyLog.e(error, "request failed");
	}
}
