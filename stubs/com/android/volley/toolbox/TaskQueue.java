// Stand-in for the Volley fork's request queue: a com.mcxiaoke.volley RequestQueue whose network is HttpURLConnection
// (Volley 1.0.19's own HTTP stacks need org.apache.http, which current Android no longer has)
package com.android.volley.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.DownloadListener;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class TaskQueue implements Network {
	final RequestQueue queue = new RequestQueue(new NoCache(), this);
	private final Handler main = new Handler(Looper.getMainLooper());

	TaskQueue() {
		queue.start();
	}

	/** Sends the request; handler.parse reads the body off the main thread, then onResponse (or onError) runs on it. */
	public void add(final TaskRequest request, final ResponseHandler handler) {
		queue.add(new Request<Object>(request.getMethod(), request.getUrl(), null) {
			@Override
			protected Map<String, String> getParams() {
				return request.getParams();
			}

			@Override
			protected Response<Object> parseNetworkResponse(NetworkResponse response) {
				return Response.success(handler.parse(new String(response.data, StandardCharsets.UTF_8)), null);
			}

			@Override
			protected void deliverResponse(Object parsed) {
				handler.onResponse(parsed);
			}

			@Override
			public void deliverError(VolleyError error) {
				handler.onError(error);
			}
		});
	}

	/** Saves url's body as destPath, reporting progress, then hands destPath to listener.onResponse; calls run on the main thread. */
	public void download(String url, String destPath, DownloadListener<String> listener) {
		queue.add(new Download(url, destPath, listener));
	}

	private static final class Download extends Request<String> {
		final String path;
		final DownloadListener<String> listener;

		Download(String url, String path, DownloadListener<String> listener) {
			super(Method.GET, url, null);
			this.path = path;
			this.listener = listener;
		}

		@Override
		protected Response<String> parseNetworkResponse(NetworkResponse response) {
			return Response.success(path, null);
		}

		@Override
		protected void deliverResponse(String path) {
			listener.onResponse(path);
		}
	}

	@Override
	public NetworkResponse performRequest(Request<?> request) throws VolleyError {
		try {
			// Request headers from getHeaders() are never set on the connection in this stub,
			// unlike Volley's own network, which sends them.
			HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			conn.setConnectTimeout(request.getTimeoutMs());
			conn.setReadTimeout(request.getTimeoutMs());
			conn.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
			byte[] body = request.getBody();
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", request.getBodyContentType());
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body);
				}
			}
			int status = conn.getResponseCode();
			// A non-2xx status throws a plain VolleyError with no NetworkResponse, where Volley's
			// BasicNetwork attaches the response to the error.
			if (status / 100 != 2) {
				throw new VolleyError("HTTP " + status + " from " + request.getUrl());
			}
			final Download download = request instanceof Download ? (Download) request : null;
			final long total = conn.getContentLengthLong();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream();
					OutputStream out = download != null ? new FileOutputStream(download.path) : bytes) {
				byte[] buf = new byte[8192];
				long done = 0;
				for (int n; (n = in.read(buf)) != -1; ) {
					out.write(buf, 0, n);
					final long current = done += n;
					if (download != null) {
						main.post(() -> download.listener.onProgress(total, current));
					}
				}
			}
			return new NetworkResponse(bytes.toByteArray());
		} catch (IOException e) {
			throw new VolleyError(e);
		}
	}
}
