/*
 * Serializable bean for one reminder entry: id, type, related say id, time, text and image, plus a
 * UserBean for the friend. Getters and setters store and return references unchanged.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

//提醒列表
public class RemindData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String type;

	private String say_id;// 评论的说说id

	private String add_time;// 提醒的时间

	private String text;

	private String img;// 说说图片

	/**
	 * Starts as an empty UserBean, so getFriend returns non-null unless setFriend is given null.
	 */
	private UserBean friend = new UserBean();

	public String getAdd_time() {
		return add_time;
	}

	public UserBean getFriend() {
		return friend;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getSay_id() {
		return say_id;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setFriend(UserBean friend) {
		this.friend = friend;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setSay_id(String say_id) {
		this.say_id = say_id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}
}
