package d.c;

// Stands in for ice4j's Transport (obfuscated).
public enum i { UDP, TCP }
