package com.easemob.chat;

import com.easemob.util.Logger;

class RosterPresenceListener implements d.d.a.s {
    final CurrentUser chatManager;

    RosterPresenceListener(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void a_(d.d.a.d.k packet) {
        if (packet instanceof d.d.a.d.m) {
            d.d.a.d.m presence = (d.d.a.d.m) packet;
            ConnectionStatus status = ConnectionStatus.getInstance();
            if (status.ready) {
                this.chatManager.handleRosterPresence(presence);
                return;
            }
            // Queued until the app is ready to handle it
            Logger.log("chat", "received roster presence, but app is not ready");
            this.chatManager.pendingRosterPresences.add(presence);
        }
    }
}
