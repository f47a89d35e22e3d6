/*
 * Gives one ImagePagerFragment per QuanNewItem in the list set by setItems, with no pages while
 * the list is null.
 */
package com.briviza.mobile.weiquan.adapter;

import android.support.v4.app.FragmentStatePagerAdapter;

import com.briviza.mobile.weiquan.ImagePagerFragment;
import com.briviza.mobile.weiquan.bean.QuanNewItem;

import java.util.List;

public class QuanNewImagePagerAdapter extends FragmentStatePagerAdapter {
	
	private List<QuanNewItem> items;
	
	/**
	 * The list is kept as given and no change notice is sent.
	 */
	public void setItems(List<QuanNewItem> list) {
		this.items = list;
	}
	
	public QuanNewImagePagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public int getCount() {
		if (null == items) {
			return 0;
		}
		return items.size();
	}
	
	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		return ImagePagerFragment.newInstance(items.get(position));
	}
	
}
