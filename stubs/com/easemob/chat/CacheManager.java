package com.easemob.chat;

// Stands in for the chat SDK's cache manager: the cache is ConversationManager's.
class CacheManager {
	private static final CacheManager instance = new CacheManager();

	static CacheManager getInstance() { return instance; }

	void reset() { ConversationManager.getInstance().reset(); }
}
