// Stands in for the chat SDK's Hanzi-to-pinyin converter: one token per character, spelled in Latin letters (Han characters in pinyin, by ICU).
package com.easemob.util;

import android.icu.text.Transliterator;
import java.util.ArrayList;

public class m {
	private static m instance;
	private final Transliterator latin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized m a() {
		if (instance == null) instance = new m();
		return instance;
	}

	public ArrayList<n> a(String text) {
		ArrayList<n> tokens = new ArrayList<>();
		for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i)))
			tokens.add(new n(latin.transliterate(new String(Character.toChars(text.codePointAt(i))))));
		return tokens;
	}
}
