/*
 * Dismisses the activity's progress dialog and shows its placeholder image in place of any
 * picture.
 */
package com.briviza.mobile.weiquan.chat;

class ImageResetTask implements Runnable {
    final ImageHolder callback;

    ImageResetTask(ImageHolder callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.progressDialog.dismiss();
        this.callback.activity.imageView.setImageResource(this.callback.activity.placeholderResId);
    }
}
