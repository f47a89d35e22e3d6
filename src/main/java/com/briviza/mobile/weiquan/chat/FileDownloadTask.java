/*
 * Downloads the remote file of a FileMessageBody to its local path. A fresh HttpFileManager
 * pointed at the configured storage URL uses the app key and the given headers, and reports
 * through a FileDownloadCallback built around this task.
 */
package com.briviza.mobile.weiquan.chat;

import com.easemob.chat.FileMessageBody;

import java.util.Map;

class FileDownloadTask implements Runnable {
    final ShowNormalFileActivity activity;
    final FileMessageBody body;
    final Map headers;

    FileDownloadTask(ShowNormalFileActivity activity, FileMessageBody body, Map headers) {
        this.activity = activity;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run() {
        com.easemob.cloud.HttpFileManager downloader = new com.easemob.cloud.HttpFileManager(this.activity, com.easemob.chat.EMChatConfig.getInstance().getStorageUrl());
        downloader.downloadFile(this.body.getRemoteUrl(), this.body.getLocalUrl(), com.easemob.chat.EMChatConfig.getInstance().appKey, this.headers,
                new FileDownloadCallback(this));
    }
}
