/*
 * Pairs the tuijian list of MarketRecommend entries with a list of MarketBean items; both getters
 * return the stored lists, not copies.
 */
package com.briviza.mobile.weiquan.bean;

import java.io.Serializable;
import java.util.List;

public class MarketModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<MarketRecommend> tuijian;
	private List<MarketBean> items;

	public List<MarketRecommend> getTuijian() {
		return tuijian;
	}

	public List<MarketBean> getItems() {
		return items;
	}
}
