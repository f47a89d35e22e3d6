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
}
