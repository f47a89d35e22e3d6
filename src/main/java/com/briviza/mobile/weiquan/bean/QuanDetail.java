/*
 * Serializable detail of a group. It holds id, creator, name, logo, intro, counts and sort type as
 * strings, plus two tag lists that start empty. Two setters take raw string flags and store
 * booleans, so the getters return values that are already decoded.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	private String group_id; // 圈子id
	private String user_id;// 创建者id
	private String name; // 圈子名称
	private String nick_name; // 圈子创建者
	private String logo; // 圈子头像
	private String intr; // 圈子介绍
	private String say_count; // 说说总数
	private String comment_count;
	private String say_list_type;// 说说排序
	/**
	 * Filled by setOpen_say, which decodes a string.
	 */
	private boolean open_say; // 是否允许他人说话
	private boolean is_care;// 是否关注
	private List<QuanType> nav_tags = new ArrayList<QuanType>();
	private List<QuanType> tags = new ArrayList<QuanType>();

	public String getComment_count() {
		return comment_count;
	}

	public String getGroup_id() {
		return group_id;
	}

	public String getIntr() {
		return intr;
	}

	public boolean getIs_care() {
		return is_care;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public List<QuanType> getNav_tags() {
		return nav_tags;
	}

	public String getNick_name() {
		return nick_name;
	}

	public String getSay_count() {
		return say_count;
	}

	public String getSay_list_type() {
		return say_list_type;
	}

	public List<QuanType> getTags() {
		return tags;
	}

	public String getUser_id() {
		return user_id;
	}

	public boolean isOpen_say() {
		return open_say;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setIntr(String intr) {
		this.intr = intr;
	}

	/**
	 * The setter takes a string while the getter returns a boolean. Only exactly "1" gives true,
	 * and null, "0" or any other value gives false. Example: "1" gives true, but " 1" gives false.
	 */
	public void setIs_care(String is_cared) {
		this.is_care = "1".equals(is_cared);
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNav_tags(List<QuanType> nav_tags) {
		this.nav_tags = nav_tags;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setOpen_say(String isopen_say) {
		// This rule is the reverse of setIs_care's: every value except exactly "2", including
		// null, allows others to post. Example: null gives true and "2" gives false.
		this.open_say = !"2".equals(isopen_say);
	}

	public void setSay_count(String say_count) {
		this.say_count = say_count;
	}

	public void setSay_list_type(String say_list_type) {
		this.say_list_type = say_list_type;
	}

	public void setTags(List<QuanType> tags) {
		this.tags = tags;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
