/*
 * Calls onConnected on every listener in the chat manager's connection listener collection, in the
 * order its iterator returns them.
 */
package com.easemob.chat;

import java.util.Iterator;

import com.easemob.ConnectionListener;

class ListenerBroadcastRunnable implements Runnable {
    final CurrentUser chatManager;

    ListenerBroadcastRunnable(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void run() {
        for (Iterator iterator = this.chatManager.connectionListeners.iterator(); iterator.hasNext();) {
            // The raw iterator requires a cast, and unlike the callback loops, null entries are
            // not skipped here.
            ConnectionListener connectionListener = (ConnectionListener) iterator.next();
            connectionListener.onConnected();
        }
    }
}
