// Stand-in for the app maker's share wrapper around Umeng social: shares the text and link through Android's
// ACTION_SEND chooser; the QQ/WeChat platform registrations have nothing to do here
package com.umeng.sharesdk;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {
	private final Activity activity;
	private String title;
	private String content;
	private String url;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	public void addQQZonePlatform(String appId, String appKey) {
	}

	public void addWXPlatform(String appId, String appSecret) {
	}

	/** imageUrl (may be null) and iconRes are thumbnails, which a text share does not carry. */
	public void setShareContent(String title, String content, String url, String imageUrl, int iconRes) {
		this.title = title;
		this.content = content;
		this.url = url;
	}

	public void openShare() {
		// The link goes after the text unless the text already carries it.
		String text = url == null || content.contains(url) ? content : content + " " + url;
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(send, title));
	}
}
