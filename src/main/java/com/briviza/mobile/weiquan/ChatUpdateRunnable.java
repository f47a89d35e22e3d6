package com.briviza.mobile.weiquan;

/**
 * Resets the chat state with false and an empty string when run.
 */
class ChatUpdateRunnable implements Runnable {
	final ChatTask owner;

	ChatUpdateRunnable(ChatTask listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.activity.updateChatState(false, "");
	}
}
