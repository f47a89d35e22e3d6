package com.easemob.chat;

import d.d.a.g_2;

import com.easemob.util.Logger;

/* Remembers each newly created XMPP chat by its participant. */
class ChatCreatedListener implements g_2 {
    final CurrentUser chatManager;

    ChatCreatedListener(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void a(d.d.a.c_2 chat, boolean z) {
        String participant = chat.b();
        Logger.log("chat", "xmpp chat created for: " + participant);
        this.chatManager.chatsByUser.put(participant, chat);
    }
}
