package com.e.a;

// Stands in for javaBells' JingleSession (obfuscated).
public abstract class g {}
