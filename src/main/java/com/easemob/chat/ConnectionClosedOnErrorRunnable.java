/*
 * Reports an abnormal connection close to each non-null connection callback and passes along the
 * error's message.
 */
package com.easemob.chat;

class ConnectionClosedOnErrorRunnable implements Runnable {
    final ConnectionStateListener connectionListener;
    private final Exception error;

    ConnectionClosedOnErrorRunnable(ConnectionStateListener connectionStateListener, Exception exc) {
        this.connectionListener = connectionStateListener;
        this.error = exc;
    }

    @Override
    public void run() {
        for (ConnectionCallback connectionCallback : this.connectionListener.chatManager.connectionCallbacks) {
            if (connectionCallback != null) {
                // The message is prefixed, so an error whose message is "timeout" reaches
                // callbacks as "connectionClosedOnError:timeout".
                connectionCallback.onFailure("connectionClosedOnError:" + this.error.getMessage());
            }
        }
    }
}
