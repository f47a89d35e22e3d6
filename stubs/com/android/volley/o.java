// Stand-in for the Volley fork's download listener: progress a(total, current), then a(result), on the main thread
package com.android.volley;

public abstract class o<T> {
	public abstract void a(T result);

	public abstract void a(long total, long current);
}
