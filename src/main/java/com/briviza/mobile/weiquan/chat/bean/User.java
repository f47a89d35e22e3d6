package com.briviza.mobile.weiquan.chat.bean;

import com.easemob.chat.EMContact;

// A chat contact: the chat user name, a nickname, and the letter heading its group in the contact list.
public class User extends EMContact {
	/**
	 * The nick is fixed at construction. The header is set later and stays null until then.
	 */
	private final String nick;
	private String header;

	public User(String username, String nick) {
		super(username);
		this.nick = nick;
	}

	public String getNick() {
		return nick;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
