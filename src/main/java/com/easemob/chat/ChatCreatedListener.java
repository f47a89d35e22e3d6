/*
 * Records each XMPP chat the chat manager creates, under the participant's address, whether it was
 * created locally or by an incoming message.
 */
package com.easemob.chat;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;

import com.easemob.util.Logger;

/* Remembers each newly created XMPP chat by its participant. */
class ChatCreatedListener implements ChatManagerListener {
    final CurrentUser chatManager;

    ChatCreatedListener(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void chatCreated(Chat chat, boolean createdLocally) {
        String participant = chat.getParticipant();
        Logger.log("chat", "xmpp chat created for: " + participant);
        // Chats are keyed by the participant string exactly as the chat reports it, so later
        // lookups must use the same address form.
        this.chatManager.chatsByUser.put(participant, chat);
    }
}
