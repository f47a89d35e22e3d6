package com.easemob.chat;

/* Accepts only presence packets that carry a subscription request or answer. */
class SubscriptionPresenceFilter extends d.d.a.c.i {
    final CurrentUser chatManager;

    SubscriptionPresenceFilter(CurrentUser chatManager, Class cls) {
        super(cls);
        this.chatManager = chatManager;
    }

    @Override
    public boolean a(d.d.a.d.k packet) {
        if (packet instanceof d.d.a.d.m) {
            d.d.a.d.m presence = (d.d.a.d.m) packet;
            if (presence.b().equals(d.d.a.d.o.subscribed) || presence.b().equals(d.d.a.d.o.subscribe) || presence.b().equals(d.d.a.d.o.unsubscribed) || presence.b().equals(d.d.a.d.o.unsubscribe)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
