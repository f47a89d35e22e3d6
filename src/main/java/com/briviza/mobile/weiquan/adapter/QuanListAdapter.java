/*
 * Backs a search result list of QuanModel rows, with an optional footer row after the items. The
 * flags from setFooter decide whether that extra row exists and which of its views show, and
 * getCount, getItemViewType and getModel all derive positions from items.size() and hasFooter.
 * Item rows highlight searchWord in the name and slogan; the footer text opens SearchMoreActivity
 * with that word. No setter calls notifyDataSetChanged, so callers refresh the list themselves
 * after changing items or flags.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.actions.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class QuanListAdapter extends BaseAdapter {
	/**
	 * Package-visible; SearchMoreClickListener reads it when the footer is clicked.
	 */
	String searchWord;
	private List<QuanModel> items;
	Context context;
	/**
	 * The three footer flags stay false until setFooter; with hasFooter false the other two are
	 * never read.
	 */
	private boolean hasFooter;
	private boolean footerTextVisible;
	private boolean dividerVisible;

	public QuanListAdapter(Context context) {
		this.context = context;
		items = new ArrayList<QuanModel>();
	}
	/**
	 * Runs once per inflated footer view; the listener reads searchWord when clicked, so a word
	 * set later is still the one sent.
	 */
	private void attachFooterListener(View textView) {
		textView.setOnClickListener(new SearchMoreClickListener(this));
	}
	
	public QuanModel getModel(int position) {
		// Returns null for the footer position. Example: 3 items with a footer give 4 rows, and
		// position 3 returns null.
		return (getItemViewType(position) == 2) ? items.get(position) : null;
	}

	/**
	 * hasFooter is left as it was, so with a footer getCount stays at 1 while isEmpty reports
	 * true.
	 */
	public void clearItems() {
		items.clear();
	}

	public void setSearchWord(String word) {
		this.searchWord = word;
	}

	/**
	 * Copies the given list's contents into the adapter's own list; a null list leaves it empty.
	 */
	public void setItems(List<QuanModel> list) {
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
	}

	public void setFooter(boolean hasFooter, boolean footerTextVisible,
			boolean dividerVisible) {
		this.hasFooter = hasFooter;
		this.footerTextVisible = footerTextVisible;
		this.dividerVisible = dividerVisible;
	}

	/**
	 * Appends after the existing items; a null list changes nothing.
	 */
	public void addItems(List<QuanModel> list) {
		if (list != null) {
			items.addAll(list);
		}
	}

	@Override
	public int getCount() {
		int count = items.size();
		// Example: 5 items plus a footer give 6 rows, with the footer at position 5.
		return hasFooter ? (count + 1) : count;
	}

	@Override
	public Object getItem(int position) {
		return getModel(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes whenever items are added or removed before
		// that row.
		return position;
	}

	// 1 is the footer row, 2 a quan item
	@Override
	public int getItemViewType(int position) {
		// Example: a footer and 4 items make getCount 5, so only position 4 is type 1.
		return (hasFooter && position == (getCount() - 1)) ? 1 : 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		QuanItemViewHolder holder = null;
		FooterViewHolder footerHolder = null;
		// ListView hands back a convertView only from a row of the same type, so its tag holds the
		// matching holder kind.
		int type = getItemViewType(position);
		if (view == null) {
			if (type == 2) {
				holder = new QuanItemViewHolder();
				view = LayoutInflater.from(context).inflate(
						R.layout.weiquan_type_list_item, parent, false);
				holder.avatar = (ImageView) view
						.findViewById(R.id.weiquan_list_avatar);
				holder.title = (TextView) view
						.findViewById(R.id.weiquan_list_title);
				holder.description = (TextView) view
						.findViewById(R.id.weiquan_list_description);
				view.setTag(holder);
			} else if (type == 1) {
				footerHolder = new FooterViewHolder();
				view = LayoutInflater.from(context).inflate(
						R.layout.weiquan_list_item_footer_view, parent, false);
				footerHolder.divider = view.findViewById(R.id.item_divide);
				footerHolder.footerText = (TextView) view
						.findViewById(android.R.id.text1);
				// The listener is attached once, when the footer view is inflated, not on every
				// bind.
				attachFooterListener(footerHolder.footerText);
				view.setTag(footerHolder);
			}
		} else {
			if (type == 2) {
				holder = (QuanItemViewHolder) convertView.getTag();
			} else if (type == 1) {
				footerHolder = (FooterViewHolder) convertView.getTag();
			}
		}
		if (type == 2) {
			// Never null here, since type 2 positions are always within items.
			QuanModel model = getModel(position);
			holder.title
					.setText(AppUtils.highlightKeyword(context, model.getQuan_name(), searchWord));
			// An empty slogan clears the old text of a recycled view.
			if(!TextUtils.isEmpty(model.getQuan_slogan())){
				holder.description.setText(AppUtils.highlightKeyword(context, model.getQuan_slogan(),searchWord));
			} else {
				holder.description.setText("");
			}
			
			// fit scales the logo to the avatar view's measured size.
			Picasso.with(context).load(model.getQuan_logo()).fit().into(holder.avatar);
		} else if (type == 1) {
			footerHolder.footerText
					.setVisibility(footerTextVisible ? View.VISIBLE : View.GONE);
			footerHolder.divider.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs every returned type below this count, so 3 covers types 1 and 2.
		return 3;
	}

	@Override
	public boolean isEmpty() {
		// Counts only items, so a list holding just the footer row still reports empty.
		return items.isEmpty();
	}

	@Override
	public boolean isEnabled(int position) {
		// The footer row is not clickable as a list item; its text view has its own listener.
		return getItemViewType(position) != 1
				&& super.isEnabled(position);
	}
}
