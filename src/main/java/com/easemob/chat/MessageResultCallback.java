package com.easemob.chat;

/**
 * Receives the outcome of a message operation as an event and an error.
 */
public interface MessageResultCallback {
    public void onComplete(ChatEvent event,
            ChatError error);
}
