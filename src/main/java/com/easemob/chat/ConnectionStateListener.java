/*
 * Turns XMPP connection events into notifications for the chat manager's two audiences. For most
 * events it posts a runnable through the chat manager's handler to reach connection callbacks, and
 * it submits another to the executor service to reach connection listeners. So the two groups are
 * notified on separate paths with no ordering between them.
 */
package com.easemob.chat;

import com.easemob.chat.core.XmppConnectionListener;
import com.easemob.util.Logger;

class ConnectionStateListener implements XmppConnectionListener {
    final CurrentUser chatManager;

    ConnectionStateListener(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void connectionClosed() {
        Logger.log("chat", "closing connection");
        // Callbacks receive onClose, while the submitted runnable gives every connection listener
        // onDisconnected with code -1013.
        this.chatManager.handler.post(new ConnectionClosedListenersRunnable(this));
        this.chatManager.executorService.submit(new ReconnectFailedCallbacksRunnable(this));
    }

    @Override
    public void reconnectionSuccessful() {
        Logger.log("chat", "reconnectionSuccessful");
        // On reconnection the sync manager is told before the chat manager handles it; no callback
        // or listener notification is queued here.
        SyncManager.getInstance().onConnected();
        this.chatManager.handleReconnected();
    }

    @Override
    public void onConnectionSuccessful() {
        Logger.log("chat", "onConnectionSuccessful");
        // Here the chat manager handles the connection first and the sync manager second, the
        // reverse of the reconnection order.
        this.chatManager.handleConnected();
        SyncManager.getInstance().onConnected();
        this.chatManager.handler.post(new ConnectedListenersRunnable(this));
        this.chatManager.executorService.submit(new ConnectedCallbacksRunnable(this));
    }

    @Override
    public void reconnectionFailed(Exception exc) {
        Logger.log("chat", "reconnectionFailed");
        this.chatManager.handler.post(new ReconnectionFailedListenersRunnable(this, exc));
        this.chatManager.executorService.submit(new ReconnectionFailedDispatchRunnable(this, exc));
    }

    @Override
    public void connectionClosedOnError(Exception exc) {
        Logger.log("chat", "connectionClosedOnError");
        // The session manager learns of the loss before either notification is queued.
        SessionManager.getInstance().onConnectionLost();
        this.chatManager.handler.post(new ConnectionClosedOnErrorRunnable(this, exc));
        this.chatManager.executorService.submit(new ConnectionErrorCallbacksRunnable(this, exc));
    }

    @Override
    public void reconnectingIn(int seconds) {
        // Only logs the countdown, so nobody is notified while waiting to reconnect.
        Logger.log("chat", "reconnectingIn in " + seconds);
    }
}
