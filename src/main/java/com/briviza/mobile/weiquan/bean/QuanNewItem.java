/*
 * Serializable option item with id, name, image, text and index type, plus a score flag stored as
 * a string and read through isNeedScore.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class QuanNewItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String img;
	private String text;
	private String index_type;
	private String need_score = "2"; // 1:积分发说说 2：无积分发说说

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getIndex_type() {
		return index_type;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	/**
	 * Only exactly "1" gives true. The default "2", null or any other value gives false, so a new
	 * item does not need a score until set otherwise.
	 */
	public boolean isNeedScore() {
		return "1".equals(need_score);
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIndex_type(String index_type) {
		this.index_type = index_type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeed_score(String need_score) {
		this.need_score = need_score;
	}

	public void setText(String text) {
		this.text = text;
	}
}
