package com.e.a;

// Stands in for javaBells' JingleSession.State (obfuscated).
public enum b_2 { PENDING, ACTIVE, CLOSED }
