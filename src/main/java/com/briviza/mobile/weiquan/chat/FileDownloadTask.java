package com.briviza.mobile.weiquan.chat;

import com.easemob.chat.FileMessageBody;

import java.util.Map;

class FileDownloadTask implements Runnable {
    final ShowNormalFileActivity activity;
    final FileMessageBody body;
    final Map params;

    FileDownloadTask(ShowNormalFileActivity org, FileMessageBody fileBody, Map paramsMap) {
        this.activity = org;
        this.body = fileBody;
        this.params = paramsMap;
    }

    @Override
    public void run() {
        com.easemob.c.h downloader = new com.easemob.c.h(this.activity, com.easemob.chat.EMChatConfig.getInstance().getStorageUrl());
        downloader.a(this.body.c(), this.body.b(), com.easemob.chat.EMChatConfig.getInstance().appKey, this.params,
                new FileDownloadCallback(this));
    }
}
