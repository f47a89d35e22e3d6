/*
 * One User with a list of QuanItemModel says; both getters return what is stored, not copies.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.List;

public class UserQuanList implements Serializable {
	private static final long serialVersionUID = 1L;

	private User user;
	private List<QuanItemModel> says;

	public User getUser() {
		return user;
	}

	public List<QuanItemModel> getSays() {
		return says;
	}
}
