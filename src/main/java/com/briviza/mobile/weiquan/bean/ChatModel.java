/*
 * One chat line: the sending User, its text and add_time as a string. It is serializable with a
 * fixed version id, and its setters allow it to be built field by field.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class ChatModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private User from;
	private String text;
	private String add_time;

	public User getFrom() {
		return from;
	}

	public String getText() {
		return text;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setFrom(User from) {
		this.from = from;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
