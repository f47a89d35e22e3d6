/*
 * Tells every connection listener the connection is gone, using code -1013; the connection state
 * listener submits it to the executor when a connection closes.
 */
package com.easemob.chat;

import java.util.Iterator;

import com.easemob.ConnectionListener;

class ReconnectFailedCallbacksRunnable implements Runnable {
    final ConnectionStateListener connectionListener;

    ReconnectFailedCallbacksRunnable(ConnectionStateListener connectionStateListener) {
        this.connectionListener = connectionStateListener;
    }

    @Override
    public void run() {
        for (Iterator iterator = this.connectionListener.chatManager.connectionListeners.iterator(); iterator.hasNext();) {
            ConnectionListener listener = (ConnectionListener) iterator.next();
            // The same fixed code goes to every listener, whatever caused the close.
            listener.onDisconnected(-1013);
        }
    }
}
