package com.briviza.mobile.weiquan.chat;

// ShowBigImage's download callback: progress, the decoded picture, or the placeholder on failure.
class ImageHolder implements com.easemob.c.b_2 {
	final ShowBigImage activity;

	ImageHolder(ShowBigImage org) {
		this.activity = org;
	}

	@Override
	public void a(int progress) {
		this.activity.runOnUiThread(new ProgressMessageTask(this, progress));
	}

	@Override
	public void a(String localPath) {
		this.activity.runOnUiThread(new ImageLoadTask(this));
	}

	@Override
	public void b(String error) {
		this.activity.runOnUiThread(new ImageResetTask(this));
	}
}
