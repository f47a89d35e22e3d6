package com.easemob.chat;

class ConnectionOpenedNotifier implements Runnable {
    final CurrentUser chatManager;

    ConnectionOpenedNotifier(CurrentUser chatManager) {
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
