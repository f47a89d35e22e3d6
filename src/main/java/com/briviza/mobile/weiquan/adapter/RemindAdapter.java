/*
 * Shows reminders from friends as rows of one layout through QuanBaseAdapter's createView,
 * createHolder and bindView hooks. bindRemind fills each row with the friend's name and avatar, an
 * optional picture, either a like icon or prefixed reply text, and a formatted time.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.QuanBaseAdapter;
import com.briviza.mobile.weiquan.bean.RemindData;
import com.briviza.mobile.weiquan.actions.DateUtil;

import java.util.Date;

public class RemindAdapter extends QuanBaseAdapter<RemindData, RemindViewHolder> {
	private Context context;
	public RemindAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.weiquan_remind_list_item, parent,false);
	}

	
	/**
	 * Finds each row view by id once, so binding needs no further lookups.
	 */
	public RemindViewHolder createHolder(View view){
		RemindViewHolder holder=new RemindViewHolder();
		holder.avatar = (ImageView)view.findViewById(R.id.remind_userPhoto);
		holder.name = (TextView)view.findViewById(R.id.remind_name);
		holder.content= (TextView)view.findViewById(R.id.remind_content);
		holder.time = (TextView)view.findViewById(R.id.remind_time);
		holder.image = (ImageView)view.findViewById(R.id.remind_imageview);
		holder.likeIcon = (ImageView)view.findViewById(R.id.remind_like_img);
		return holder;
	}

	/**
	 * Every view is set on each call, so a recycled row keeps nothing from its earlier reminder.
	 */
	public void bindRemind(RemindViewHolder holder, int position) {
		RemindData remind = getItem(position);
		// getFriend() must not be null; it supplies both the name and the avatar.
		holder.name.setText(remind.getFriend().getNick_name());
		String imageUrl = remind.getImg();
		if(!TextUtils.isEmpty(imageUrl)){
			Picasso
					.with(context).load(imageUrl).fit()
					.into(holder.image);
		}else{
			// a null address cancels a load still running for this recycled row and clears its picture
			Picasso.with(context).load((String) null).into(holder.image);
		}
		// The default avatar shows while the friend's face image loads.
		Picasso
				.with(context)
				.load(remind.getFriend().getFace_img()).fit()
				.placeholder(R.drawable.ic_default_avatar).into(holder.avatar);
		// getType() must not be null. A recycled reply row shows the like icon again for a like.
		if(remind.getType().equals("like")){
			holder.content.setText("");
			holder.likeIcon.setVisibility(View.VISIBLE);
		}else{
			// Any type other than "like", including unknown ones, shows the prefix followed by the
			// reminder text.
			holder.content.setText("回复我 : " + remind.getText());
			holder.likeIcon.setVisibility(View.GONE);
		}
		// The parsed date is dereferenced directly, so parseDate must return a date for add_time.
		Date date = DateUtil.parseDate(remind.getAdd_time());
		// The date's epoch milliseconds are passed to DateUtil for formatting.
		holder.time.setText(DateUtil.formatRelativeTime(date.getTime()));
		
	}

	@Override
	public void bindView(RemindViewHolder holder, int position) {
		bindRemind(holder, position);
		
	}

	/**
	 * Returns the same holder as createHolder, typed as Object.
	 */
	public Object createViewHolder(View view) {
		return createHolder(view);
	}

	
}
