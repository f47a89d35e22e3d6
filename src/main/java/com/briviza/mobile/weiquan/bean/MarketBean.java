/*
 * A QuanItemModel with market fields kept as strings: c_price, wantbuy_count and cover_img,
 * readable only through getters.
 */
package com.briviza.mobile.weiquan.bean;

public class MarketBean extends QuanItemModel {
	private static final long serialVersionUID = 1L;

	private String c_price;
	private String wantbuy_count;
	private String cover_img;

	public String getC_price() {
		return c_price;
	}

	public String getWantbuy_count() {
		return wantbuy_count;
	}

	public String getCover_img() {
		return cover_img;
	}
}
