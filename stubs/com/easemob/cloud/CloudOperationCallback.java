package com.easemob.cloud;

// Stands in for the chat SDK's file upload/download callback.
public interface CloudOperationCallback {
	void onProgress(int progress);
	void onSuccess(String result);
	void onError(String message);
}
