package com.xonami.javaBells;

// Stands in for javaBells' JingleSession.
public interface JingleSession {}
