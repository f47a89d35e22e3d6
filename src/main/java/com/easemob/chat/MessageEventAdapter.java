/*
 * Supplies empty bodies for the progress, result, error and warning callbacks, so subclasses
 * override only what they need. onStart and onStop stay abstract and must still be implemented.
 */
package com.easemob.chat;

public abstract class MessageEventAdapter implements MessageEventListener {
	@Override
    public void onProgress(String sessionID,String messageID,String context)
	{
	}

	@Override
	public void onResult(String sessionID,String messageID,String msgId,String context) {
		
	}

	@Override
	public void onError(String sessionID,String messageID,String errorCode,String errorDescription) {
	}

	@Override
	public void onWarning(String sessionID,String messageID,String warnCode,String warnDescription) {
		
	}
}
