/*
 * Decodes the image at the activity's imagePath, scaled to the screen size, and shows it or else a
 * placeholder. A decoded bitmap is cached under its path, and the progress dialog is dismissed.
 */
package com.briviza.mobile.weiquan.chat;

import android.util.DisplayMetrics;

class ImageLoadTask implements Runnable {
    final ImageHolder callback;

    ImageLoadTask(ImageHolder callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.callback.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The screen's pixel width and height, for example 1080 by 1920, bound the decoded size.
        this.callback.activity.bitmap = com.easemob.util.ImageUtils.decodeScaledBitmap(this.callback.activity.imagePath, width, height);
        if (this.callback.activity.bitmap == null) {
            this.callback.activity.imageView.setImageResource(this.callback.activity.placeholderResId);
        } else {
            this.callback.activity.imageView.setImageBitmap(this.callback.activity.bitmap);
            com.briviza.mobile.weiquan.chat.d.ImageCache.getInstance().put(this.callback.activity.imagePath,
                    this.callback.activity.bitmap);
            // imageLoaded is set only when decoding returned a bitmap.
            this.callback.activity.imageLoaded = true;
        }
        // The dialog may not exist, so it is checked before dismissing.
        if (this.callback.activity.progressDialog != null) {
            this.callback.activity.progressDialog.dismiss();
        }
    }
}
