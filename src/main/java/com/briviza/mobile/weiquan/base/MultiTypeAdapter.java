/*
 * List adapter over a growable list of models that supports several row layouts. getView asks
 * getItemViewType for a row's type. On first use it has the subclass inflate a view and build a
 * holder for that type, stores the holder in the view's tag, and reuses that holder when the view
 * is recycled. bindView then fills the holder. None of the mutators call notifyDataSetChanged, so
 * the list refreshes only when the caller does.
 */
package com.briviza.mobile.weiquan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeAdapter<Model, T extends ViewHolder> extends
		BaseAdapter {

	/**
	 * Owned by the adapter and never null. getItems returns this same instance, so changes made
	 * through it alter the adapter's data directly.
	 */
	private List<Model> items = null;
	private LayoutInflater inflater;

	public MultiTypeAdapter(Context context) {
		items = new ArrayList<Model>();
		inflater = LayoutInflater.from(context);
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup parent,
			int viewType);

	public final void clearItems() {
		items.clear();
	}

	public abstract void bindView(T holder, int position, int viewType);

	public final void addItems(List<Model> list) {
		if (list != null) {
			items.addAll(list);
		}
	}
	
	/**
	 * Returns the same value as getCount.
	 */
	public final int getItemCount(){
		return items.size();
	}

	public abstract T createHolder(View view, int viewType);

	/**
	 * A null list is ignored and the current items are kept.
	 */
	public final void setItems(List<Model> list) {
		if (list != null) {
			items.clear();
			items.addAll(list);
		}
	}
	
	// Null empties the list, unlike setItems.
	public final void replaceItems(List<Model> list) {
		clearItems();
		addItems(list);
	}

	public final List<Model> getItems(){
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Model getItem(int position) {
		// A position at or past the end yields null instead of throwing, while a negative position
		// still throws from List.get. Example: with 3 items, position 3 returns null.
		return items.size() > position ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// BaseAdapter gives every row type 0 unless getItemViewType and getViewTypeCount are
		// overridden, so by default there is one layout.
		int viewType = getItemViewType(position);
		if (convertView == null) {
			convertView = createView(inflater, parent, viewType);
			holder = createHolder(convertView, viewType);
			convertView.setTag(holder);
		} else {
			// A recycled view carries the holder that createHolder stored in its tag. ListView
			// recycles views per view type, so this holder matches viewType.
			holder = (ViewHolder) convertView.getTag();
		}
		bindView((T) holder, position, viewType);
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}
}
