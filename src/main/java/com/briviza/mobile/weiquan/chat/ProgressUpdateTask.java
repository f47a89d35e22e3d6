/*
 * Sets the file activity's progress bar to the value the download reported; it runs on the UI
 * thread, where the callback posts it.
 */
package com.briviza.mobile.weiquan.chat;

class ProgressUpdateTask implements Runnable {
    final FileDownloadCallback callback;
    final int progress;

    ProgressUpdateTask(FileDownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        this.callback.task.activity.progressBar.setProgress(this.progress);
    }
}
