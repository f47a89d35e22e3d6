/*
 * Wraps a load callback so that the chat manager records the connect result before the wrapped
 * callback sees it.
 */
package com.easemob.chat;

import com.easemob.LoadCallback;

/* Lets the chat manager react to the outcome before the wrapped callback is told. */
class DelegatingConnectionListener implements LoadCallback {
    final CurrentUser chatManager;
    private final LoadCallback listener;

    DelegatingConnectionListener(CurrentUser chatManager, LoadCallback loadCallback) {
        this.chatManager = chatManager;
        this.listener = loadCallback;
    }

    @Override
    public void onSuccess() {
        // The chat manager handles success first, so the wrapped callback already sees the updated
        // state.
        this.chatManager.onConnectSuccess();
        this.listener.onSuccess();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        // The failure is recorded before the code and message are passed on unchanged.
        this.chatManager.onConnectFailure();
        this.listener.onError(code, message);
    }
}
