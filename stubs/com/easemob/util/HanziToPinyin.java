// Stands in for the chat SDK's Hanzi-to-pinyin converter: one token per character, spelled in Latin letters (Han characters in pinyin, by ICU).
package com.easemob.util;

import android.icu.text.Transliterator;
import java.util.ArrayList;

public class HanziToPinyin {
	private static HanziToPinyin instance;
	private final Transliterator latin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

	public static synchronized HanziToPinyin getInstance() {
		if (instance == null) instance = new HanziToPinyin();
		return instance;
	}

	public ArrayList<PinyinToken> getTokens(String text) {
		ArrayList<PinyinToken> tokens = new ArrayList<>();
		for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i)))
			tokens.add(new PinyinToken(latin.transliterate(new String(Character.toChars(text.codePointAt(i))))));
		return tokens;
	}
}
