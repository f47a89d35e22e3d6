/*
 * Shows download progress in the dialog text; a percent of 42 gives "下载图片: 42%".
 */
package com.briviza.mobile.weiquan.chat;

class ProgressMessageTask implements Runnable {
    final ImageHolder callback;
    final int percent;

    ProgressMessageTask(ImageHolder callback, int percent) {
        this.callback = callback;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.callback.activity.progressDialog.setMessage("下载图片: " + this.percent + "%");
    }
}
