/*
 * Detail of a market item that builds on the inherited QuanItemModel fields. It adds two prices,
 * an area, a buy link, thumbnail image URLs, shop info, and comment and recommendation lists.
 * Prices and counts are kept as strings, so any numeric handling is left to callers.
 */
package com.briviza.mobile.weiquan.bean;

import java.util.List;

public class MarketDetail extends QuanItemModel {
	/**
	 * The only field with a default: it reads "0" rather than null when never set. The lists and
	 * other fields stay null until set, so readers need null checks.
	 */
	private String wantbuy_count = "0";
	private String areaName;
	private String buy_url;
	private String c_price;
	private List<UserBean> comment;
	private List<MarketBean> recommend;
	private String s_price;
	private MarketSale shopinfo;
	private List<String> thumb_imgs;

	public String getAreaName() {
		return areaName;
	}

	public String getBuy_url() {
		return buy_url;
	}

	public String getC_price() {
		return c_price;
	}

	public List<UserBean> getComment() {
		return comment;
	}

	public List<MarketBean> getRecommend() {
		return recommend;
	}

	public String getS_price() {
		return s_price;
	}

	public MarketSale getShopinfo() {
		return shopinfo;
	}

	public List<String> getThumb_imgs() {
		return thumb_imgs;
	}

	public String getWantbuy_count() {
		return wantbuy_count;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setBuy_url(String buy_url) {
		this.buy_url = buy_url;
	}

	public void setC_price(String c_price) {
		this.c_price = c_price;
	}

	public void setComment(List<UserBean> comment) {
		this.comment = comment;
	}

	public void setRecommend(List<MarketBean> recommend) {
		this.recommend = recommend;
	}

	public void setS_price(String s_price) {
		this.s_price = s_price;
	}

	public void setShopinfo(MarketSale shopinfo) {
		this.shopinfo = shopinfo;
	}

	public void setThumb_imgs(List<String> thumb_imgs) {
		this.thumb_imgs = thumb_imgs;
	}

	public void setWantbuy_count(String wantbuy_count) {
		this.wantbuy_count = wantbuy_count;
	}

}
