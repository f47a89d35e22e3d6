package com.briviza.mobile.weiquan.chat;

// ShowBigImage's download callback: progress, the decoded picture, or the placeholder on failure.
class ImageHolder implements com.easemob.cloud.CloudOperationCallback {
	final ShowBigImage activity;

	ImageHolder(ShowBigImage activity) {
		this.activity = activity;
	}

	/**
	 * The download may call back off the main thread, so each update is posted through
	 * runOnUiThread.
	 */
	@Override
	public void onProgress(int progress) {
		this.activity.runOnUiThread(new ProgressMessageTask(this, progress));
	}

	@Override
	public void onSuccess(String localPath) {
		this.activity.runOnUiThread(new ImageLoadTask(this));
	}

	@Override
	public void onError(String error) {
		this.activity.runOnUiThread(new ImageResetTask(this));
	}
}
