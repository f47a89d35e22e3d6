/*
 * Carries two paged lists side by side. The quan list holds QuanModel items and the say list holds
 * QuanItemModel items, and each list has its own total and end marker. Totals and end markers are
 * strings, so callers compare or parse them as text.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.List;

public class QuanResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * quanTotal and quan_end describe quanList only; sayTotal and say_end describe sayList only.
	 */
	private String quanTotal;
	private String quan_end;
	private List<QuanModel> quanList;
	private String sayTotal;
	private String say_end;
	private List<QuanItemModel> sayList;

	public String getQuanTotal() {
		return quanTotal;
	}

	public String getQuan_end() {
		return quan_end;
	}

	public List<QuanModel> getQuanList() {
		return quanList;
	}

	public String getSayTotal() {
		return sayTotal;
	}

	public String getSay_end() {
		return say_end;
	}

	public List<QuanItemModel> getSayList() {
		return sayList;
	}

	public void setQuanTotal(String quanTotal) {
		this.quanTotal = quanTotal;
	}

	public void setQuan_end(String quan_end) {
		this.quan_end = quan_end;
	}

	public void setQuanList(List<QuanModel> quanList) {
		this.quanList = quanList;
	}

	public void setSayTotal(String sayTotal) {
		this.sayTotal = sayTotal;
	}

	public void setSay_end(String say_end) {
		this.say_end = say_end;
	}

	public void setSayList(List<QuanItemModel> sayList) {
		this.sayList = sayList;
	}
}
