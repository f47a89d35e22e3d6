/*
 * Tells every registered connection callback that the connection closed; the connection state
 * listener queues it through the chat manager's handler when the connection closes normally.
 */
package com.easemob.chat;

class ConnectionClosedListenersRunnable implements Runnable {
    final ConnectionStateListener connectionListener;

    ConnectionClosedListenersRunnable(ConnectionStateListener connectionStateListener) {
        this.connectionListener = connectionStateListener;
    }

    @Override
    public void run() {
        for (ConnectionCallback connectionCallback : this.connectionListener.chatManager.connectionCallbacks) {
            // Null entries in the callback collection are skipped rather than failing the whole
            // loop.
            if (connectionCallback != null) {
                connectionCallback.onClose();
            }
        }
    }
}
