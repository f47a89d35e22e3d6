/*
 * Walks the chat manager's connection callbacks and calls onOpen on each one that is not null.
 */
package com.easemob.chat;

class ConnectionClosedNotifier implements Runnable {
    final CurrentUser chatManager;

    ConnectionClosedNotifier(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void run() {
        for (ConnectionCallback connectionCallback : this.chatManager.connectionCallbacks) {
            if (connectionCallback != null) {
                connectionCallback.onOpen();
            }
        }
    }
}
