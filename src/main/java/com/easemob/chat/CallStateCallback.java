package com.easemob.chat;

/**
 * Told of a voice call's new state and its error.
 */
public interface CallStateCallback {
    public void onCallStateChanged(CallState state,
            CallError error);
}
