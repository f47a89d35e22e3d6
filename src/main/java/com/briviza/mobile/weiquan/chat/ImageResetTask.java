package com.briviza.mobile.weiquan.chat;

class ImageResetTask implements Runnable {
    final ImageDownloadCallback callback;

    ImageResetTask(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.progressDialog.dismiss();
        this.callback.activity.imageView.setImageResource(this.callback.activity.placeholderResId);
    }
}
