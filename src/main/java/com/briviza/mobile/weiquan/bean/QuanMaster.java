/*
 * A User that also carries img, a list of strings.
 */
package com.briviza.mobile.weiquan.bean;

import java.util.List;

public class QuanMaster extends User {
	private static final long serialVersionUID = 1L;

	private List<String> img;

	public List<String> getImg() {
		return img;
	}
}
