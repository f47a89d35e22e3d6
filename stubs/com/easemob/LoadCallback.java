package com.easemob;

// Stands in for the chat SDK's operation callback; a finished load counts as a success.
public interface LoadCallback {
	void onSuccess();
	void onProgress(int progress, String status);
	void onError(int code, String message);
	default void onLoaded() { onSuccess(); }
}
