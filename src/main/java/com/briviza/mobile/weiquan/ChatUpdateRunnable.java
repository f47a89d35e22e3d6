package com.briviza.mobile.weiquan;

/**
 * Loads the newest letters again when run.
 */
class ChatUpdateRunnable implements Runnable {
	final ChatTask owner;

	ChatUpdateRunnable(ChatTask listener) {
		owner = listener;
	}

	@Override
	public void run() {
		owner.activity.loadLetters(false, "");
	}
}
