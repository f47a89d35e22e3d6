/*
 * Builds ViewPager pages from fragment classes registered by name, creating each page through
 * Fragment.instantiate and keeping a map from position to fragment so callers can reach a page's
 * fragment. The constructor attaches the adapter to the pager at once. addTab only appends a class
 * name and sends no change notice.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ClassFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private final ArrayList<String>		classNames	= new ArrayList<String>();
	/**
	 * Holds only fragments made by getItem and not yet destroyed; getFragment gives null for any
	 * other position.
	 */
	private final SparseArray<Fragment>	fragments;
	private final Context				activity;
	
	public ClassFragmentPagerAdapter(FragmentActivity activity, ViewPager pager) {
		super(activity.getSupportFragmentManager());
		fragments = new SparseArray<Fragment>();
		this.activity = activity;
		pager.setAdapter(this);
	}
	
	public Fragment getFragment(int position) {
		return fragments.get(position);
	}
	
	public void addTab(Class<?> clazz) {
		classNames.add(clazz.getName());
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}
	
	@Override
	public int getCount() {
		return classNames.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = Fragment.instantiate(activity, classNames.get(position));
		fragments.put(position, fragment);
		return fragment;
	}
}
