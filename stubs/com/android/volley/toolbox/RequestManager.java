// Stand-in for the Volley fork's request manager (one queue for the app), built on com.mcxiaoke.volley
package com.android.volley.toolbox;

import android.content.Context;

public class RequestManager {
	private static RequestManager instance;
	private final TaskQueue queue = new TaskQueue();

	public static void init(Context context) {
		if (instance != null) {
			instance.queue.queue.stop();
		}
		instance = new RequestManager();
	}

	public static RequestManager getInstance() {
		return instance;
	}

	public TaskQueue getRequestQueue() {
		return queue;
	}
}
