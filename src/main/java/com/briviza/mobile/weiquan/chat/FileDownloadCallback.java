package com.briviza.mobile.weiquan.chat;

class FileDownloadCallback implements com.easemob.c.b_2 {
    final FileDownloadTask task;

    FileDownloadCallback(FileDownloadTask t) {
        this.task = t;
    }

    @Override
    public void a(int progress) {
        this.task.activity.runOnUiThread(new ProgressUpdateTask(this, progress));
    }

    @Override
    public void a(String localPath) {
        this.task.activity.runOnUiThread(new DownloadSuccessTask(this));
    }

    @Override
    public void b(String msg) {
        this.task.activity.runOnUiThread(new DownloadFailTask(this, msg));
    }
}
