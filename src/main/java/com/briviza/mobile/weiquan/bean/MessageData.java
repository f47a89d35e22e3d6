/*
 * One conversation summary: the friend's user id, nick name and face image, plus a message's text,
 * its add_time and msg_count. Every field is a string, msg_count included, so counting with it
 * needs parsing.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class MessageData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String friend_user_id;
	private String friend_nick_name;
	private String friend_face_img;
	private String text;
	private String add_time;
	private String msg_count;

	public String getFriend_user_id() {
		return friend_user_id;
	}

	public String getFriend_nick_name() {
		return friend_nick_name;
	}

	public String getFriend_face_img() {
		return friend_face_img;
	}

	public String getText() {
		return text;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getMsg_count() {
		return msg_count;
	}
}
