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
        com.easemob.cloud.HttpFileManager downloader = new com.easemob.cloud.HttpFileManager(this.activity, com.easemob.chat.EMChatConfig.getInstance().getStorageUrl());
        downloader.downloadFile(this.body.getRemoteUrl(), this.body.getLocalUrl(), com.easemob.chat.EMChatConfig.getInstance().appKey, this.params,
                new FileDownloadCallback(this));
    }
}
