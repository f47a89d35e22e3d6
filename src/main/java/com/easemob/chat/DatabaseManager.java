/*
 * Initializing for a user replaces any earlier singleton with a new instance, then hands the
 * username to ChatDbHelper's own initialization.
 */
package com.easemob.chat;

import com.easemob.chat.core.ChatDbHelper;

public class DatabaseManager {
    private static String dbName = "chatdb";
    private static DatabaseManager instance = null;

    private DatabaseManager() {
    }

    static void initialize(String username) {
        instance = new DatabaseManager();
        ChatDbHelper.initialize(username);
    }
}
