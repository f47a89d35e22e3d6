/*
 * Receives open, failure-with-reason and close notifications for a connection.
 */
package com.easemob.chat;

public interface ConnectionCallback {

	void onOpen();
	
	void onFailure(String reason);
	
	void onClose();
}
