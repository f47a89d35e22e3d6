/*
 * Filters for presence packets whose type is subscribe, subscribed, unsubscribe or unsubscribed.
 */
package com.easemob.chat;

import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

/* Accepts only presence packets that carry a subscription request or answer. */
class SubscriptionPresenceFilter extends PacketTypeFilter {
    final CurrentUser chatManager;

    SubscriptionPresenceFilter(CurrentUser chatManager, Class packetType) {
        // The packet type goes to the superclass, but the overriding accept below never calls
        // super, so only the explicit presence checks decide.
        super(packetType);
        this.chatManager = chatManager;
    }

    @Override
    public boolean accept(Packet packet) {
        if (packet instanceof Presence) {
            Presence presence = (Presence) packet;
            // For example, an available or unavailable presence fails all four comparisons and is
            // rejected.
            if (presence.getType().equals(Presence.Type.subscribed) || presence.getType().equals(Presence.Type.subscribe) || presence.getType().equals(Presence.Type.unsubscribed) || presence.getType().equals(Presence.Type.unsubscribe)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
