/*
 * Pairs a list of MarketWord navs with a list of MarketBean items; both getters return the stored
 * lists, not copies.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.List;

public class MarketItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<MarketWord> navs;
	private List<MarketBean> items;

	public List<MarketWord> getNavs() {
		return navs;
	}

	public List<MarketBean> getItems() {
		return items;
	}
}
