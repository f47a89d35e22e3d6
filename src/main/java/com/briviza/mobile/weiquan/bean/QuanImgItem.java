/*
 * One media entry with a title, text, an int type, a source, s640x640, videoImg and v_url. Every
 * field except type is a string. Each field has a getter and a setter, so a caller can build or
 * change an instance field by field; nothing checks that the fields agree with each other or with
 * type.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class QuanImgItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String text;
	private int type;
	private String source;
	private String s640x640;
	private String videoImg;
	private String v_url;

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public String getSource() {
		return source;
	}

	public String getS640x640() {
		return s640x640;
	}

	public String getVideoImg() {
		return videoImg;
	}

	public String getV_url() {
		return v_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setS640x640(String s640x640) {
		this.s640x640 = s640x640;
	}

	public void setVideoImg(String videoImg) {
		this.videoImg = videoImg;
	}

	public void setV_url(String v_url) {
		this.v_url = v_url;
	}
}
