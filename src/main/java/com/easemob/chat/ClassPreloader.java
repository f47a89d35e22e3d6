/*
 * Forces a fixed set of classes to be loaded and statically initialized through the given
 * context's class loader. A missing class is rethrown as IllegalStateException, so a failure
 * surfaces at this call rather than later.
 */
package com.easemob.chat;

import android.content.Context;

public class ClassPreloader {

	public static void preloadClasses(Context context) {
		final ClassLoader classLoader = context.getClassLoader();
		try {
			// Passing true makes Class.forName run each class's static initializer now, not on
			// first use.
			Class.forName(d.d.b.m.class.getName(), true, classLoader);
			Class.forName(d.d.a.ab.class.getName(), true, classLoader);
			Class.forName(d.d.b.q.class.getName(), true, classLoader);
			Class.forName(org.jivesoftware.smackx.muc.MultiUserChat.class.getName(), true, classLoader);
			Class.forName(d.d.b.g.class.getName(), true, classLoader);
			Class.forName(d.d.a.af.class.getName(), true, classLoader);
			Class.forName(d.d.b.a.b.a_2.class.getName(), true, classLoader);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(
					"Could not init static class blocks", e);
		}
	}
}
