/*
 * Posted when a download succeeds: hands the downloaded file to FileUtils.openFile, then closes
 * the file activity.
 */
package com.briviza.mobile.weiquan.chat;

class DownloadSuccessTask implements Runnable {
    final FileDownloadCallback callback;

    DownloadSuccessTask(FileDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        com.easemob.util.FileUtils.openFile(this.callback.task.activity.file, this.callback.task.activity);
        this.callback.task.activity.finish();
    }
}
