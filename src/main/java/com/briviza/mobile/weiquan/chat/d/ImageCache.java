package com.briviza.mobile.weiquan.chat.d;

import android.graphics.Bitmap;
import android.util.LruCache;

// Chat pictures already decoded, by file path; holds up to an eighth of the memory the app may use.
public class ImageCache extends LruCache<String, Bitmap> {
	private static final ImageCache instance = new ImageCache();

	private ImageCache() {
		// maxMemory is in bytes, so with 256 MB available the cache holds 32 MB.
		super((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	public static ImageCache getInstance() {
		return instance;
	}

	@Override
	protected int sizeOf(String path, Bitmap bitmap) {
		// Counted in bytes to match the limit above. A 100×100 ARGB_8888 bitmap counts as 40000.
		return bitmap.getByteCount();
	}
}
