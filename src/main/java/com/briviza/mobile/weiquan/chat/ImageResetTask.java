package com.briviza.mobile.weiquan.chat;

class ImageResetTask implements Runnable {
    final ImageHolder owner;

    ImageResetTask(ImageHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.activity.progressDialog.dismiss();
        this.owner.activity.imageView.setImageResource(this.owner.activity.placeholderResId);
    }
}
