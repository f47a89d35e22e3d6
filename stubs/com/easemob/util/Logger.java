package com.easemob.util;

// Stands in for the chat SDK's logger: writes to android.util.Log.
public class Logger {
	public static void log(String tag, String msg) { android.util.Log.d(tag, msg); }
}
