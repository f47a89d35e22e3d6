/*
 * A cover string and a value string, readable only through getters and serializable with a fixed
 * version id.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class MarketRecommend implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cover;
	private String value;

	public String getCover() {
		return cover;
	}

	public String getValue() {
		return value;
	}
}
