package com.briviza.mobile.weiquan.comparator;

import android.text.TextUtils;

import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.Comparator;

/**
 * Sorts ascending by add_time string order, which matches time order only for fixed-width
 * timestamps.
 */
public class AddTimeComparator implements Comparator{

	public int compareByAddTime(MarketBean object1, MarketBean object2){
		String addTime1 = object1.getAdd_time();
		String addTime2 = object2.getAdd_time();
		// An empty value on either side returns -1 in both argument orders, which breaks
		// comparator symmetry.
		if(TextUtils.isEmpty(addTime1) || TextUtils.isEmpty(addTime2)){
			return -1;
		}else{
			return addTime1.compareTo(addTime2);
		}
	}
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareByAddTime((MarketBean) object1, (MarketBean) object2);
	}

}
