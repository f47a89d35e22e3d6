// Stand-in for the Volley fork's request description that the app's request classes extend: URL, GET/POST, POST params
package com.android.volley.toolbox;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public abstract class TaskRequest {
	private String url;
	private Map<String, String> params;

	/** post: form fields as name, value pairs; any make it a POST. */
	protected TaskRequest(String url, String... post) {
		this.url = url;
		if (post.length > 0)
			params = new HashMap<String, String>();
		for (int i = 0; i < post.length; i += 2)
			params.put(post[i], post[i + 1]);
	}

	public String getUrl() {
		return url;
	}

	/** POST when there are form fields, else GET. */
	public int getMethod() {
		return getParams() != null ? Request.Method.POST : Request.Method.GET;
	}

	/** Form fields of a POST body (a HashMap a subclass may add to); null for none. */
	public Map<String, String> getParams() {
		return params;
	}
}
