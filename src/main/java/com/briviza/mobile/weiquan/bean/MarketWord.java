/*
 * One nav entry: display text, cover_img, a navid and a keyword. All four are strings, exposed
 * only through getters, with no setters or checks.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class MarketWord implements Serializable {
	private static final long serialVersionUID = 1L;

	private String text;
	private String cover_img;
	private String navid;
	private String keyword;

	public String getText() {
		return text;
	}

	public String getCover_img() {
		return cover_img;
	}

	public String getNavid() {
		return navid;
	}

	public String getKeyword() {
		return keyword;
	}
}
