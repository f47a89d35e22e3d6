/*
 * A shop's name and photo, with its item and like counts. The counts are stored as strings, so any
 * arithmetic on them needs parsing first.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;

public class MarketSale implements Serializable {
	private static final long serialVersionUID = 1L;

	private String shop_name;
	private String shop_photo;
	private String items_count;
	private String like_count;

	public String getShop_name() {
		return shop_name;
	}

	public String getShop_photo() {
		return shop_photo;
	}

	public String getItems_count() {
		return items_count;
	}

	public String getLike_count() {
		return like_count;
	}
}
