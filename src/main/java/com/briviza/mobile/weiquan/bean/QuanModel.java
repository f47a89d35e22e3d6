/*
 * Serializable list entry for a group. It holds id, name, slogan, logo, new post count, a mark
 * type, and a fans list that starts empty. isNotice derives a boolean from mark_type.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String quan_id; // 圈子id
	private String quan_name; // 圈子名称
	private String quan_slogan; // 圈子简介
	private String quan_logo; // 圈子头像
	private String new_say_count; // 说说新增数
	/**
	 * Raw marker string, read only by isNotice.
	 */
	private String mark_type;
	private List<QuanFans> quan_fans = new ArrayList<QuanFans>();

	public String getMark_type() {
		return mark_type;
	}

	public String getNew_say_count() {
		return new_say_count;
	}

	public List<QuanFans> getQuan_fans() {
		return quan_fans;
	}

	public String getQuan_id() {
		return quan_id;
	}

	public String getQuan_logo() {
		return quan_logo;
	}

	public String getQuan_name() {
		return quan_name;
	}

	public String getQuan_slogan() {
		return quan_slogan;
	}

	/**
	 * True only when mark_type is exactly "care"; null or any other value gives false.
	 */
	public boolean isNotice() {
		return "care".equals(mark_type);
	}

	public void setMark_type(String mark_type) {
		this.mark_type = mark_type;
	}

	public void setNew_say_count(String new_say_count) {
		this.new_say_count = new_say_count;
	}

	public void setQuan_fans(List<QuanFans> quan_fans) {
		this.quan_fans = quan_fans;
	}

	public void setQuan_id(String quan_id) {
		this.quan_id = quan_id;
	}

	public void setQuan_logo(String quan_logo) {
		this.quan_logo = quan_logo;
	}

	public void setQuan_name(String quan_name) {
		this.quan_name = quan_name;
	}

	public void setQuan_slogan(String quan_slogan) {
		this.quan_slogan = quan_slogan;
	}

}
