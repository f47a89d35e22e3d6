/*
 * Relays download events from HttpFileManager to the file activity's UI thread. Progress, success
 * and error are each wrapped in a task object, which reaches the activity through the owning
 * FileDownloadTask.
 */
package com.briviza.mobile.weiquan.chat;

class FileDownloadCallback implements com.easemob.cloud.CloudOperationCallback {
    final FileDownloadTask task;

    FileDownloadCallback(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int progress) {
        this.task.activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }

    @Override
    public void onSuccess(String localPath) {
        this.task.activity.runOnUiThread(new DownloadSuccessTask(this));
    }

    @Override
    public void onError(String msg) {
        this.task.activity.runOnUiThread(new DownloadFailTask(this, msg));
    }
}
