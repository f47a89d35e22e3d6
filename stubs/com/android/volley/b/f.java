// Stand-in for the Volley fork's request manager (one queue for the app), built on com.mcxiaoke.volley
package com.android.volley.b;

import android.content.Context;

public class f {
	private static f instance;
	private final l queue = new l();

	public static void a(Context context) {
		if (instance != null) {
			instance.queue.queue.stop();
		}
		instance = new f();
	}

	public static f a() {
		return instance;
	}

	public l b() {
		return queue;
	}
}
