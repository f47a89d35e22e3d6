/*
 * Joins several list adapters into one list, laying their rows end to end in the order the
 * sections were first added. Each lookup walks the sections, subtracting each section's count from
 * the position until it falls inside one, then passes the local index to that section. Change
 * notices fan out from this adapter to every child that is a BaseAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompositeAdapter<T extends Adapter> extends BaseAdapter {
	
	private final Map<String, T> sections = new LinkedHashMap<String, T>();
	
	/**
	 * A repeated section name replaces that section's adapter but keeps its place in the order, as
	 * LinkedHashMap does not reorder on re-insertion.
	 */
	public void addSection(String section, T adapter) {
		
		sections.put(section, adapter);
		notifyDataSetChanged();
	}
	
	public int getCount() {
		int total = 0;
		for (T adapter : sections.values()) {
			total += adapter.getCount();
		}
		return total;
	}
	
	public Object getItem(int position) {
		
		// With sections of 3 and 2 rows, position 4 skips the first section (4 - 3 = 1) and
		// returns item 1 of the second; a position past the end gives null.
		for (T adapter : sections.values()) {
			int size = adapter.getCount();
			if (position < size) {
				return adapter.getItem(position);
			}else {
				position -= size;
			}
		}
		return null;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public int getItemViewType(int position) {
		for (T adapter : sections.values()) {
			int size = adapter.getCount();
			if (position < size)
				return adapter.getItemViewType(position);
			position -= size;
		}
		return 0;
	}
	
	/**
	 * The recycled view is dropped only if this position's type differs from the child's type for
	 * it; as getItemViewType passes the child's type on unchanged, the two always agree.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		for (T adapter : sections.values()) {
			int size = adapter.getCount();
			if (position < size && type != adapter.getItemViewType(position)) {
				convertView = null;
			}
			if (position < size)
				return adapter.getView(position, convertView, parent);
			position -= size;
		}
		return null;
	}
	
	public int getViewTypeCount() {
		int total = 0;
		for (T adapter : sections.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}
	
	public void notifyDataSetChanged() {
		for (T adapter : sections.values()) {
			if (adapter instanceof BaseAdapter) {
				((BaseAdapter) adapter).notifyDataSetChanged();
			}
		}
		super.notifyDataSetChanged();
	}
}
