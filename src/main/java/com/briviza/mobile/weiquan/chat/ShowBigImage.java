/*
 * Tries three sources in order. First comes ImageCache keyed by the local path, then the local
 * file through ImageLoadTask run directly on the UI thread. Otherwise a download thread reports
 * through an ImageHolder callback while a progress dialog starts at 0%.
 */
package com.briviza.mobile.weiquan.chat;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.chat.d.ImageCache;

import java.io.File;
import java.util.HashMap;

// A chat picture at full size: from the cache, from its local file, or downloaded there first (extras localpath, remotepath).
public class ShowBigImage extends BaseActivity {
	String imagePath;
	Bitmap bitmap;
	ImageView imageView;
	int placeholderResId = R.drawable.weiquan_placeholder_drawable;
	/**
	 * Becomes true here only on a cache hit, when the picture is shown straight away.
	 */
	boolean imageLoaded;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		setContentView(imageView);
		// The localpath extra is required, since new File(null) throws.
		imagePath = getIntent().getStringExtra("localpath");
		bitmap = ImageCache.getInstance().get(imagePath);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			imageLoaded = true;
		} else if (new File(imagePath).exists()) {
			new ImageLoadTask(new ImageHolder(this)).run();
		} else {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("下载图片: 0%");
			progressDialog.show();
			// The download runs off the UI thread, using an HttpFileManager built on the SDK's
			// storage URL, the remotepath extra and an empty map.
			new Thread(new BigImageDownloadTask(this, new com.easemob.cloud.HttpFileManager(this, com.easemob.chat.EMChatConfig.getInstance().getStorageUrl()),
					getIntent().getStringExtra("remotepath"), new HashMap<String, String>(), new ImageHolder(this))).start();
		}
	}
}
