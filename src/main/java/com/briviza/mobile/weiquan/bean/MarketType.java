/*
 * An id, a name and a cover_img string. The id is kept as text, so comparisons must use equals
 * rather than ==.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class MarketType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String cover_img;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCover_img() {
		return cover_img;
	}
}
