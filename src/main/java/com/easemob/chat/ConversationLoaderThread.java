/*
 * Prepares session and cache state on a background thread and then, if the settings allow it,
 * loads stored conversations.
 */
package com.easemob.chat;

import com.easemob.util.Logger;

class ConversationLoaderThread extends Thread {
    final CurrentUser chatManager;

    ConversationLoaderThread(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void run() {
        // The session manager is initialized before the cache is reset and before its data is
        // loaded, so loading starts from a cleared cache.
        SessionManager.getInstance().initialize();
        CacheManager.getInstance().reset();
        SessionManager.getInstance().load();
        // When the setting is off, the session and cache work still runs and only conversation
        // loading is skipped.
        if (this.chatManager.settings.shouldLoadConversations()) {
            Logger.log("chat", "load conversations in thread...");
            this.chatManager.loadConversations();
            Logger.log("chat", "loaded conversations:");
        }
    }
}
