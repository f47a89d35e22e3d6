/*
 * Routes presence packets to the chat manager, either at once or, while the connection status is
 * not ready, by adding them to its pending list.
 */
package com.easemob.chat;

import com.easemob.util.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class RosterPresenceListener implements PacketListener {
    final CurrentUser chatManager;

    RosterPresenceListener(CurrentUser chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void processPacket(Packet packet) {
        // Packets that are not presence packets are ignored without logging.
        if (packet instanceof Presence) {
            Presence presence = (Presence) packet;
            ConnectionStatus status = ConnectionStatus.getInstance();
            if (status.ready) {
                this.chatManager.handleRosterPresence(presence);
                // The return keeps a presence that was already handled out of the pending list.
                return;
            }
            // Queued until the app is ready to handle it
            Logger.log("chat", "received roster presence, but app is not ready");
            this.chatManager.pendingRosterPresences.add(presence);
        }
    }
}
