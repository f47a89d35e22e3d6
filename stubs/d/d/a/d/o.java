package d.d.a.d;

// Stands in for Smack 3's Presence.Type (obfuscated).
public enum o { available, unavailable, subscribe, subscribed, unsubscribe, unsubscribed }
