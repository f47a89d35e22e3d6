// Stands in for the chat SDK's log helper: writes to android.util.Log.
package com.easemob.util;

import android.util.Log;

public class LogUtil {
	public static void debug(String tag, String msg) { Log.d(tag, msg); }
	public static void error(String tag, String msg) { Log.e(tag, msg); }
	public static void log(String tag, String msg) { Log.i(tag, msg); }
}
