// Stands in for the chat SDK's debug logger: writes to android.util.Log.
package com.easemob.util;

import android.util.Log;

public class DebugLog {
	public static void debug(String tag, String msg) { Log.d(tag, msg); }
	public static void info(String tag, String msg) { Log.i(tag, msg); }
}
