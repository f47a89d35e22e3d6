// Stand-in for the Volley fork's request error, wrapping the cause (a com.mcxiaoke.volley VolleyError)
package com.android.volley.c;

public class g extends Exception {
	public g(Throwable cause) {
		super(cause);
	}
}
