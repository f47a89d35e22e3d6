// Stand-in for the Volley fork's log switch, on com.mcxiaoke.volley's VolleyLog
package com.android.volley;

public class ab {
	public static void a(boolean debug) {
		VolleyLog.DEBUG = debug;
	}
}
