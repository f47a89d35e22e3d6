package com.briviza.mobile.weiquan.chat;

import java.util.Map;

class BigImageDownloadTask implements Runnable {
    final ShowBigImage activity;
    final com.easemob.cloud.HttpFileManager downloader;
    final String url;
    final Map headers;
    final com.easemob.cloud.CloudOperationCallback callback;

    BigImageDownloadTask(ShowBigImage org, com.easemob.cloud.HttpFileManager dl, String href, Map headerMap,
            com.easemob.cloud.CloudOperationCallback cb) {
        this.activity = org;
        this.downloader = dl;
        this.url = href;
        this.headers = headerMap;
        this.callback = cb;
    }

    @Override
    public void run() {
        this.downloader.downloadFile(this.url, this.activity.imagePath, com.easemob.chat.EMChatConfig.getInstance().appKey, this.headers,
                this.callback);
    }
}
