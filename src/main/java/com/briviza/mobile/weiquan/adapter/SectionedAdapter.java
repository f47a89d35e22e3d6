/*
 * Joins several list adapters into one list, with a header row before each section drawn by an
 * ArrayAdapter of section names. Each section takes its child count plus one rows. Every lookup
 * walks the sections in insertion order, subtracting that size until the position lands on a
 * header (local 0) or on child item position - 1.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.briviza.mobile.beauty.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter<T extends Adapter> extends BaseAdapter {
	
	private final Map<String, T> sectionAdapters = new LinkedHashMap<String, T>();
	private final ArrayAdapter<String> headers;
	
	public SectionedAdapter(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.weiquan_list_item_header_view);
	}
	
	public void clear() {
		headers.clear();
		sectionAdapters.clear();
	}
	
	/**
	 * Headers and adapters must stay in the same order, since getView finds a header by the
	 * section's index. None of clear, addSection or removeSection notifies this adapter's
	 * observers.
	 */
	public void addSection(String section, T adapter) {
		headers.add(section);
		sectionAdapters.put(section, adapter);
	}
	
	public boolean hasSection(String section) {
		return sectionAdapters.containsKey(section);
	}
	
	public void removeSection(String section) {
		headers.remove(section);
		sectionAdapters.remove(section);
	}
	
	public int getCount() {
		int total = 0;
		for (T adapter : sectionAdapters.values())
			total += adapter.getCount() + 1;
		return total;
	}
	
	/**
	 * With sections of 2 and 3 items there are 3 + 4 = 7 rows; position 4 leaves 1 after the first
	 * section, so it returns item 0 of the second.
	 */
	public Object getItem(int position) {
		for (Object section : sectionAdapters.keySet()) {
			T adapter = sectionAdapters.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);
			position -= size;
		}
		return null;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public int getItemViewType(int position) {
		// Type 0 is the header. Each section's types are shifted by 1 plus the type counts of
		// earlier sections, so with counts 2 and 1 the second section's type 0 becomes 3.
		int type = 1;
		for (Object section : sectionAdapters.keySet()) {
			Adapter adapter = sectionAdapters.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0)
				return 0;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);
			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionIndex = 0;
		for (Object section : sectionAdapters.keySet()) {
			T adapter = sectionAdapters.get(section);
			int size = adapter.getCount() + 1;
			if (position == 0)
				return headers.getView(sectionIndex, convertView, parent);
			if (position < size)
				return adapter.getView(position - 1, convertView, parent);
			position -= size;
			sectionIndex++;
		}
		return null;
	}
	
	public int getViewTypeCount() {
		int total = 1;
		for (T adapter : sectionAdapters.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}
	
	public void notifyDataSetChanged() {
		for (T adapter : sectionAdapters.values()) {
			if (adapter instanceof BaseAdapter) {
				((BaseAdapter) adapter).notifyDataSetChanged();
			}
		}
		super.notifyDataSetChanged();
	}
}
