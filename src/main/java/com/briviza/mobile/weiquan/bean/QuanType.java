/*
 * An id and a text, both strings, serializable and exposed only through getters.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class QuanType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String text;

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
