/*
 * Posted when a download fails: deletes any partly written file, shows a toast with the error text
 * and closes the file activity.
 */
package com.briviza.mobile.weiquan.chat;

import android.widget.Toast;

class DownloadFailTask implements Runnable {
    final FileDownloadCallback callback;
    final String error;

    DownloadFailTask(FileDownloadCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // The file field may be null, or the file may not exist if the download never created it.
        if (this.callback.task.activity.file != null && this.callback.task.activity.file.exists()) {
            this.callback.task.activity.file.delete();
        }
        Toast.makeText(this.callback.task.activity, "下载文件失败: " + this.error, Toast.LENGTH_SHORT).show();
        this.callback.task.activity.finish();
    }
}
