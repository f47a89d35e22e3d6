/*
 * Orders market items by add time in ascending string order, with items that have no time placed
 * at the end.
 */
package com.briviza.mobile.weiquan.comparator;

import android.text.TextUtils;

import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.Comparator;

public class AddTimeComparator implements Comparator{

	public int compareByAddTime(MarketBean object1, MarketBean object2){
		String addTime1 = object1.getAdd_time();
		String addTime2 = object2.getAdd_time();
		// An empty value sorts after any other; two empty values are equal.
		if(TextUtils.isEmpty(addTime1) || TextUtils.isEmpty(addTime2)){
			return Boolean.compare(TextUtils.isEmpty(addTime1), TextUtils.isEmpty(addTime2));
		}else{
			// Plain text comparison: "9" sorts after "10", so the order matches time order only
			// when all values share one fixed-width format.
			return addTime1.compareTo(addTime2);
		}
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareByAddTime((MarketBean) object1, (MarketBean) object2);
	}

}
