/*
 * Orders market items by price, lowest first, with items that have no price placed last.
 */
package com.briviza.mobile.weiquan.comparator;

import android.text.TextUtils;

import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.Comparator;

public class PriceComparator implements Comparator{

	public int compareByPrice(MarketBean object1, MarketBean object2){
		int flag = 1;
		String priceStr1 = object1.getC_price();
		String priceStr2 = object2.getC_price();
		// An empty price sorts after any other; two empty prices are equal.
		if(TextUtils.isEmpty(priceStr1) || TextUtils.isEmpty(priceStr2)){
			return Boolean.compare(TextUtils.isEmpty(priceStr1), TextUtils.isEmpty(priceStr2));
		}
		// Prices are parsed as doubles, so "9.5" sorts before "10"; a non-numeric price makes
		// Double.valueOf throw NumberFormatException, which ends the sort.
		double value1 = Double.valueOf(priceStr1);
		double value2 = Double.valueOf(priceStr2);
		// The explicit branches return exactly -1, 0 or 1.
		if(value1 > value2){
			flag = 1;
		}else if(value1 < value2){
			flag = -1;
		}else{
			flag = 0;
		}
		return flag;
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareByPrice((MarketBean) object1, (MarketBean) object2);
	}

}
