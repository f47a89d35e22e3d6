package c.a.a.a.a.a.a.a.a;

// Stands in for Jitsi's Jingle Reason (obfuscated).
public enum u { BUSY, CONNECTIVITY_ERROR, FAILED_TRANSPORT }
