package com.easemob.util;

// Stands in for the chat SDK's pinyin token: target is its Latin spelling.
public class PinyinToken {
	public final String target;

	PinyinToken(String target) { this.target = target; }
}
