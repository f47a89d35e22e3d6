package com.briviza.mobile.weiquan.chat;

class ProgressMessageTask implements Runnable {
    final ImageHolder owner;
    final int percent;

    ProgressMessageTask(ImageHolder holder, int percent) {
        this.owner = holder;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.owner.activity.progressDialog.setMessage("下载图片: " + this.percent + "%");
    }
}
