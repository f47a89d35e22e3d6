package com.briviza.mobile.weiquan.chat.bean;

// A group member as the server's easemob_group reply lists it.
public class ChatUserItem {
	/**
	 * Gson fills fields by name, so these must match the reply's JSON keys.
	 */
	private String nick_name, photoPath;

	public String getNick_name() {
		return nick_name;
	}

	public String getPhotoPath() {
		return photoPath;
	}
}
