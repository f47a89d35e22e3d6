// Stand-in for Picasso's RequestCreator (name chosen here; the app never names it), delegating to com.squareup.picasso 2.5.2
package com.d.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.Map;

public class ba {
	/** Picasso holds targets weakly, so each running target load is held here until it ends. */
	private static final Map<bg, Target> LOADING = new HashMap<>();
	private final RequestCreator creator;

	ba(RequestCreator creator) {
		this.creator = creator;
	}

	/** fit */
	public ba a() {
		creator.fit();
		return this;
	}

	/** placeholder */
	public ba a(int placeholderRes) {
		creator.placeholder(placeholderRes);
		return this;
	}

	/** tag */
	public ba a(Object tag) {
		creator.tag(tag);
		return this;
	}

	public ba a(Bitmap.Config config) {
		creator.config(config);
		return this;
	}

	/** resize */
	public ba b(int width, int height) {
		creator.resize(width, height);
		return this;
	}

	/** centerCrop */
	public ba c() {
		creator.centerCrop();
		return this;
	}

	/** skipMemoryCache */
	public ba d() {
		creator.skipMemoryCache();
		return this;
	}

	/** noFade */
	public ba e() {
		creator.noFade();
		return this;
	}

	public void a(ImageView view) {
		creator.into(view);
	}

	public void a(ImageView view, final m callback) {
		creator.into(view, new Callback() {
			@Override
			public void onSuccess() {
				callback.a();
			}

			@Override
			public void onError() {
				callback.b();
			}
		});
	}

	public void a(final bg target) {
		Target adapter = LOADING.get(target);
		if (adapter == null) {
			adapter = new Target() {
				@Override
				public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
					LOADING.remove(target);
					target.a(bitmap, an.valueOf(from.name()));
				}

				@Override
				public void onBitmapFailed(Drawable errorDrawable) {
					LOADING.remove(target);
					target.a(errorDrawable);
				}

				@Override
				public void onPrepareLoad(Drawable placeHolderDrawable) {
					target.b(placeHolderDrawable);
				}
			};
			LOADING.put(target, adapter);
		}
		creator.into(adapter);
	}
}
