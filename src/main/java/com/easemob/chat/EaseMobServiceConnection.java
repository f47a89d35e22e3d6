/*
 * Handles binding to the Android service by casting the binder it receives to the library's own
 * binder type and initializing it; a disconnect is only logged.
 */
package com.easemob.chat;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.easemob.util.Logger;

class EaseMobServiceConnection implements ServiceConnection {
    final CurrentUser chatManager;

    EaseMobServiceConnection(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ((EaseMobServiceBinder) iBinder).init();
        // The log follows init, so it appears only if the cast and init succeed.
        Logger.log("chat", "service connected");
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // A disconnect writes two log entries and changes no state.
        Logger.log("chat", "EaseMobService is disconnected");
        Logger.log("chat", "service disconnected");
    }
}
