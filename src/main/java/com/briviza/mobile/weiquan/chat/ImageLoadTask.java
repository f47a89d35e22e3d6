package com.briviza.mobile.weiquan.chat;

import android.util.DisplayMetrics;

class ImageLoadTask implements Runnable {
    final ImageHolder owner;

    ImageLoadTask(ImageHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.owner.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        this.owner.activity.bitmap = com.easemob.util.ImageUtils.decodeScaledBitmap(this.owner.activity.imagePath, width, height);
        if (this.owner.activity.bitmap == null) {
            this.owner.activity.imageView.setImageResource(this.owner.activity.placeholderResId);
        } else {
            this.owner.activity.imageView.setImageBitmap(this.owner.activity.bitmap);
            com.briviza.mobile.weiquan.chat.d.ImageCache.getInstance().put(this.owner.activity.imagePath,
                    this.owner.activity.bitmap);
            this.owner.activity.imageLoaded = true;
        }
        if (this.owner.activity.progressDialog != null) {
            this.owner.activity.progressDialog.dismiss();
        }
    }
}
