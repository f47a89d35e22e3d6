package org.ice4j;

// Stands in for ice4j's Transport.
public enum Transport { UDP, TCP }
