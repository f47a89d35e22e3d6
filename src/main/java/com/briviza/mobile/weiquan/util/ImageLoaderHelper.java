package com.briviza.mobile.weiquan.util;

import android.util.Log;

// App log, written only in debug mode. It also keeps the image size MainTabsActivity sets (the screen's shorter side); nothing reads it.
public class ImageLoaderHelper {

	/**
	 * Starts false, so nothing is logged until setDebugMode(true) is called.
	 */
	private static boolean debugMode;
	private static int imageSize;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void setImageSize(int size) {
		imageSize = size;
	}

	public static void debug(String tag, String msg) {
		// Outside debug mode the message is dropped without being written.
		if (debugMode) Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		if (debugMode) Log.i(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		if (debugMode) Log.v(tag, msg);
	}
}
