package com.briviza.mobile.weiquan.chat;

import java.util.Map;

class BigImageDownloadTask implements Runnable {
    final ShowBigImage activity;
    final com.easemob.c.h downloader;
    final String url;
    final Map headers;
    final com.easemob.c.b_2 callback;

    BigImageDownloadTask(ShowBigImage org, com.easemob.c.h dl, String href, Map headerMap,
            com.easemob.c.b_2 cb) {
        this.activity = org;
        this.downloader = dl;
        this.url = href;
        this.headers = headerMap;
        this.callback = cb;
    }

    @Override
    public void run() {
        this.downloader.a(this.url, this.activity.imagePath, com.easemob.chat.EMChatConfig.getInstance().appKey, this.headers,
                this.callback);
    }
}
