package com.easemob.chat;

/**
 * Told of a voice call's new state and its error.
 */
public interface MessageResultCallback {
    public void onCallStateChanged(ChatEvent state,
            ChatError error);
}
