/*
 * Runs on the main thread to show a toast. It reuses ToastHelper.toast by setting its text and
 * duration, and creates it from this context only on the first run.
 */
package com.briviza.mobile.weiquan.actions;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final CharSequence text;
    final int duration;
    final Context context;

    ToastRunnable(CharSequence text, int duration, Context context) {
        this.text = text;
        this.duration = duration;
        this.context = context;
    }

    @Override
    public void run() {
        if (ToastHelper.toast != null) {
            ToastHelper.toast.setText(text);
            ToastHelper.toast.setDuration(duration);
            ToastHelper.toast.show();
        } else {
            ToastHelper.toast = Toast.makeText(context, text, duration);
            ToastHelper.toast.show();
        }
    }
}
