/*
 * Supplies chat user rows to a list or grid widget. setUserItems copies the users into the
 * adapter's own list and asks for a refresh. The widget then calls getCount, getItem and getView
 * to build each row, with getView filling an avatar and a nickname.
 */
package com.briviza.mobile.weiquan.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.chat.bean.ChatUserItem;

import java.util.ArrayList;

public class ChatUserAdapter extends BaseAdapter {

	/**
	 * Contents are replaced, not the reference, so later edits to the caller's list don't change
	 * the rows.
	 */
	private ArrayList<ChatUserItem> userItems = new ArrayList<ChatUserItem>();
	private Context context;
	private int layoutId;
	private int itemHeight, itemWidth;

	public ChatUserAdapter(Context context, int layoutId, int itemWidth, int itemHeight) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.itemHeight = itemHeight;
		this.itemWidth = itemWidth;
	}

	/**
	 * A null argument throws in the loop.
	 */
	public void setUserItems(ArrayList<ChatUserItem> userItems) {
		this.userItems.clear();
		for (ChatUserItem item : userItems) {
			this.userItems.add(item);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return userItems.size();
	}

	@Override
	public Object getItem(int position) {
		return userItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as its id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep old content, so the avatar and text below are reset on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.button_avatar);
		TextView textView = (TextView) convertView.findViewById(R.id.group_item_text);
		ChatUserItem item = (ChatUserItem) getItem(position);
		if (!TextUtils.isEmpty(item.getPhotoPath())) {
			// load the avatar image into the view
			com.squareup.picasso.Picasso.with(context)
					.load(item.getPhotoPath())
					.into(imageView);
		} else {
			// no photo: a null path cancels a load still running for this row and shows the default avatar
			com.squareup.picasso.Picasso.with(context).load((String) null).placeholder(R.drawable.ic_default_avatar).into(imageView);
		}
		textView.setText(item.getNick_name());
		convertView.setVisibility(View.VISIBLE);
		return convertView;
	}

}
