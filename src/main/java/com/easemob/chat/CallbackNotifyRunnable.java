/*
 * Wraps a connection listener so that running it calls that listener's onConnected once; the chat
 * manager reference is kept but not read here.
 */
package com.easemob.chat;

import com.easemob.ConnectionListener;

class CallbackNotifyRunnable implements Runnable {
    private final ConnectionListener callback;
    final CurrentUser chatManager;

    CallbackNotifyRunnable(CurrentUser chatManager, ConnectionListener connectionListener) {
        this.chatManager = chatManager;
        this.callback = connectionListener;
    }

    @Override
    public void run() {
        this.callback.onConnected();
    }
}
