/*
 * Serializable bean holding a user's id, name and profile fields as strings, each null until its
 * setter runs. face, user_face and face_img are separate fields with no link between them in this
 * code.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a string like every other field here; the setters do no conversion or check.
	 */
	private String user_id;

	private String user_name;

	private String user_face;

	private String face; // 头像

	private String face_img;// 大头像

	private String nick_name; // 昵称

	private String signature;// 签名

	public String getFace() {
		return face;
	}

	public String getFace_img() {
		return face_img;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getSignature() {
		return signature;
	}

	public String getUser_face() {
		return user_face;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setFace_img(String face_img) {
		this.face_img = face_img;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setUser_face(String user_face) {
		this.user_face = user_face;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
