/*
 * version_code, version_name, a url and a text, all strings. Comparing version_code with an
 * installed version code needs parsing it to a number first.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String version_code;
	private String version_name;
	private String url;
	private String text;

	public String getVersion_code() {
		return version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public String getUrl() {
		return url;
	}

	public String getText() {
		return text;
	}
}
