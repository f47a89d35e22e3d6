// Stand-in for the Volley fork's download listener: onProgress(total, current), then onResponse(result), on the main thread
package com.android.volley;

public abstract class DownloadListener<T> {
	public abstract void onResponse(T result);

	public abstract void onProgress(long total, long current);
}
