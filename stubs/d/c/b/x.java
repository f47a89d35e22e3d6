package d.c.b;

// Stands in for ice4j's IceProcessingState (obfuscated).
public enum x { RUNNING, COMPLETED, FAILED, TERMINATED }
