// Stand-in for Picasso's Target (obfuscated com.d.a.bg)
package com.d.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface bg {
	void a(Bitmap bitmap, an from);

	void a(Drawable errorDrawable);

	void b(Drawable placeHolderDrawable);
}
