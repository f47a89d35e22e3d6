/*
 * Serializable container of app-wide settings: navigation and posting tag lists, a hot key list,
 * define_key, and a contact map read through getQQId and getWeiXinId. The lists start empty, so
 * their getters return non-null lists unless a setter is given null.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String define_key;
	private List<QuanType> nav_tags = new ArrayList<QuanType>();
	private List<QuanType> say_tags = new ArrayList<QuanType>();
	private List<String> hot_key = new ArrayList<String>();
	/**
	 * This class has no setter for it. It starts empty, so both contact lookups return null until
	 * the map holds "qq" or "weixin" entries.
	 */
	private HashMap<String, String> contact = new HashMap<String, String>();

	public String getDefine_key() {
		return define_key;
	}

	public List<String> getHot_key() {
		return hot_key;
	}

	public List<QuanType> getNav_tags() {
		return nav_tags;
	}

	public String getQQId() {
		return contact == null ? null : contact.get("qq");
	}

	public List<QuanType> getSay_tags() {
		return say_tags;
	}

	public String getWeiXinId() {
		return contact == null ? null : contact.get("weixin");
	}

	public void setDefine_key(String define_key) {
		this.define_key = define_key;
	}

	public void setHot_key(List<String> hot_key) {
		this.hot_key = hot_key;
	}

	public void setNav_tags(List<QuanType> nav_tags) {
		this.nav_tags = nav_tags;
	}

	public void setSay_tags(List<QuanType> say_tags) {
		this.say_tags = say_tags;
	}
}
