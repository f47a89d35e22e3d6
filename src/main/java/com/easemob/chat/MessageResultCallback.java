package com.easemob.chat;

/**
 * Receives the outcome of a message operation as an event and an error.
 */
public abstract interface MessageResultCallback {
    public abstract void onComplete(ChatEvent event,
            ChatError error);
}
