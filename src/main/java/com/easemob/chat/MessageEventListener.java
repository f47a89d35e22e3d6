/*
 * Callbacks for a message's progress, keyed by session and message IDs: start, progress, result,
 * error, warning and stop. The group callbacks below have empty default bodies, so implementers
 * that only track messages need not handle invitations, destruction, removals or applications.
 */
package com.easemob.chat;

public interface MessageEventListener {

	public void onStart(String sessionID,String messageID);
	
	public void onProgress(String sessionID,String messageID,String context);


	/**
	 * Besides messageID this receives a separate msgId string, which is passed alongside the
	 * context text.
	 */
	public void onResult(String sessionID,String messageID,String msgId,String context);

	
	public void onStop(String sessionID,String messageID);
	
	public void onError(String sessionID,String messageID,String errorCode,String errorDescription);
	
	public void onWarning(String sessionID,String messageID,String warnCode,String warnDescription);

	/**
	 * Empty defaults make these group events optional; MessageEventAdapter relies on this and
	 * leaves them untouched.
	 */
	default void onInvitationReceived(String groupId,String groupName,String inviter,String reason) {
	}

	default void onGroupDestroy(String groupId,String groupName) {
	}

	default void onUserRemoved(String groupId,String groupName) {
	}

	default void onApplicationReceived(String groupId,String groupName,String applicant,String reason) {
	}

	default void onApplicationAccept(String groupId,String groupName,String accepter) {
	}

	default void onApplicationDeclined(String groupId,String groupName,String decliner,String reason) {
	}
}
