/*
 * Downloads a big image into the ShowBigImage activity's imagePath through the given
 * HttpFileManager, passing the app key from EMChatConfig, the request headers and the caller's
 * callback, which receives progress and the result.
 */
package com.briviza.mobile.weiquan.chat;

import java.util.Map;

class BigImageDownloadTask implements Runnable {
    final ShowBigImage activity;
    final com.easemob.cloud.HttpFileManager downloader;
    final String url;
    final Map headers;
    final com.easemob.cloud.CloudOperationCallback callback;

    BigImageDownloadTask(ShowBigImage activity, com.easemob.cloud.HttpFileManager downloader, String url, Map headers,
            com.easemob.cloud.CloudOperationCallback callback) {
        this.activity = activity;
        this.downloader = downloader;
        this.url = url;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        // imagePath is read when run executes, not when the task is built.
        this.downloader.downloadFile(this.url, this.activity.imagePath, com.easemob.chat.EMChatConfig.getInstance().appKey, this.headers,
                this.callback);
    }
}
