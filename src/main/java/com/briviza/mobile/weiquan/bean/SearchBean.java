/*
 * A search suggestion with a word and a match. toString returns the word, so views that render
 * items by toString show the word alone.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String word;
	private String match;

	public String getWord() {
		return word;
	}

	public String getMatch() {
		return match;
	}

	@Override
	public String toString() {
		return word;
	}
}
