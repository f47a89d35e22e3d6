package c.a.a.a.a.a.a.a.a;

// Stands in for Jitsi's JingleAction (obfuscated), with the SDK's CALLER_RELAY.
public enum l { SESSION_INITIATE, SESSION_TERMINATE, CALLER_RELAY }
