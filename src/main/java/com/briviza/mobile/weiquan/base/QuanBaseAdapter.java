/*
 * List adapter with a single layout. getView calls createView and createHolder only when no
 * recycled view is offered, keeps the holder in the view's tag, and passes it to bindView for each
 * position. Items live in a list the adapter owns, and the mutators do not notify observers.
 */
package com.briviza.mobile.weiquan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class QuanBaseAdapter<D, T> extends BaseAdapter {

	private List<D> items = null;
	private LayoutInflater inflater;

	public QuanBaseAdapter(Context context) {
		items = new ArrayList<D>();
		inflater = LayoutInflater.from(context);
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup parent);

	public void clearItems() {
		items.clear();
	}

	public void addItem(D item) {
		items.add(item);
	}

	public abstract void bindView(T holder, int position);

	public void addItems(List<D> list) {
		if (list != null) {
			items.addAll(list);
		}
	}

	public abstract T createHolder(View view);

	/**
	 * Unlike addItems, this always clears first, so passing null empties the adapter.
	 */
	public void setItems(List<D> list) {
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public D getItem(int position) {
		// There is no bounds check, so a position outside 0 to size-1 throws from List.get.
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object holder;
		if (convertView == null) {
			convertView = createView(inflater, parent);
			holder = createHolder(convertView);
			convertView.setTag(holder);
		} else {
			// T is unbounded, so any object can be the holder, but the tag must be the one
			// createHolder produced or the cast in bindView fails.
			holder = convertView.getTag();
		}
		bindView((T) holder, position);
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		return items == null || items.size() == 0;
	}
}
