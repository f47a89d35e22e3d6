/*
 * Wraps a connection listener so that running it calls that listener's onDisconnected once with
 * the fixed code -1001.
 */
package com.easemob.chat;

import com.easemob.ConnectionListener;

class ErrorNotifyRunnable implements Runnable {
    private final ConnectionListener callback;
    final CurrentUser chatManager;

    ErrorNotifyRunnable(CurrentUser chatManager, ConnectionListener connectionListener) {
        this.chatManager = chatManager;
        this.callback = connectionListener;
    }

    @Override
    public void run() {
        this.callback.onDisconnected(-1001);
    }
}
