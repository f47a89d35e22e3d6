package com.briviza.mobile.weiquan.chat;

class ProgressUpdateTask implements Runnable {
    final FileDownloadCallback callback;
    final int progress;

    ProgressUpdateTask(FileDownloadCallback cb, int progressVal) {
        this.callback = cb;
        this.progress = progressVal;
    }

    @Override
    public void run() {
        this.callback.task.activity.progressBar.setProgress(this.progress);
    }
}
