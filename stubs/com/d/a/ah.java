// Stand-in for Picasso (obfuscated com.d.a.ah), delegating to com.squareup.picasso 2.5.2
package com.d.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ah {
	private final Picasso picasso;

	private ah(Picasso picasso) {
		this.picasso = picasso;
	}

	public static ah a(Context context) {
		return new ah(Picasso.with(context));
	}

	public ba a(String url) {
		return new ba(picasso.load(url));
	}

	public ba a(File file) {
		return new ba(picasso.load(file));
	}

	/** Cancels the loads with this tag. */
	public void a(Object tag) {
		picasso.cancelTag(tag);
	}

	/** Pauses the loads with this tag. */
	public void b(Object tag) {
		picasso.pauseTag(tag);
	}

	/** Resumes the loads with this tag. */
	public void c(Object tag) {
		picasso.resumeTag(tag);
	}
}
