/*
 * Orders market items by wantbuy count, largest first, with items that have no count placed last.
 */
package com.briviza.mobile.weiquan.comparator;

import android.text.TextUtils;

import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.Comparator;

public class WantbuyCountComparator implements Comparator{

	public int compareByWantbuyCount(MarketBean object1, MarketBean object2){
		int flag = -1;
		String wantbuyCountStr1 = object1.getWantbuy_count();
		String wantbuyCountStr2 = object2.getWantbuy_count();
		// An empty count sorts after any other; two empty counts are equal.
		if(TextUtils.isEmpty(wantbuyCountStr1) || TextUtils.isEmpty(wantbuyCountStr2)){
			return Boolean.compare(TextUtils.isEmpty(wantbuyCountStr1), TextUtils.isEmpty(wantbuyCountStr2));
		}
		// Parsing as numbers puts "10" before "9", which a text comparison would not; non-numeric
		// text makes Double.valueOf throw NumberFormatException.
		double value1 = Double.valueOf(wantbuyCountStr1);
		double value2 = Double.valueOf(wantbuyCountStr2);
		// The larger count returns -1 so it sorts first, while empty counts stay last because the
		// check above is not reversed.
		if(value1 > value2){
			flag = -1;
		}else if(value1 < value2){
			flag = 1;
		}else{
			flag = 0;
		}
		return flag;
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareByWantbuyCount((MarketBean) object1, (MarketBean) object2);
	}

}
