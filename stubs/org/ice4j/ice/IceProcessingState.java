package org.ice4j.ice;

// Stands in for ice4j's IceProcessingState.
public enum IceProcessingState { RUNNING, COMPLETED, FAILED, TERMINATED }
