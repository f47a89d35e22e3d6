package com.easemob.util;

// Stands in for the chat SDK's pinyin token: c is its Latin spelling.
public class n {
	public final String c;

	n(String target) { c = target; }
}
