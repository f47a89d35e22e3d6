/*
 * Lists QuanMaster users under an optional title row. With hasTitle true, the default, position 0
 * is the title (type 0) and each later position p shows item p-1 (type 1); with hasTitle false
 * positions map straight to items. The title row shows the text and 'more' visibility given to
 * setHeader, and its 'more' view opens a module list through MasterMoreClickListener. Each master
 * row shows the name, signature, avatar and up to three images, all loaded through loadImage with
 * the default avatar as placeholder.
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
import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.bean.QuanMaster;

import java.util.List;

public class QuanMasterAdapter extends MultiTypeAdapter<QuanMaster, QuanBaseViewHolder> {
	/**
	 * Package-visible so MasterMoreClickListener can read context and moduleId when clicked.
	 */
	Context context;
	String moduleId;
	private String title;
	private boolean showMore;
	/**
	 * Changing it shifts every master row by one position.
	 */
	private boolean hasTitle = true;
	public QuanMasterAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * An empty or null url loads nothing: the view's earlier load is cancelled and the placeholder
	 * shown, so a recycled view keeps no other master's image.
	 */
	private void loadImage(String url, ImageView imageView) {
		Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).fit().placeholder(R.drawable.ic_default_avatar)
				.into(imageView);

	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View view;
		// Type 0 gets the title layout; every other type gets the master row layout.
		if (viewType == 0) {
			view = inflater.inflate(
					R.layout.weiquan_homepage_list_item_title_view, parent,
					false);
		} else {
			view = inflater.inflate(
					R.layout.weiquan_homepage_list_item_4_view, parent, false);
		}
		return view;
	}

	@Override
	public void bindView(QuanBaseViewHolder holder, int position, int type) {
		// The casts below depend on createHolder having built the holder for the same type.
		if (type == 0) {
			int visibility = showMore ? View.VISIBLE : View.GONE;
			((MasterTitleViewHolder)holder).title.setText(title);
			((MasterTitleViewHolder)holder).more.setVisibility(visibility);
		} else {
			// the title row takes the first position when shown
			int realPosition = hasTitle?(position-1):position;
			// Example: with a title, position 3 binds item 2; without one it binds item 3.
			QuanMaster item = getItem(realPosition);
			((MasterViewHolder)holder).name.setText(item.getUser_name());
			((MasterViewHolder)holder).desc.setText(item.getSignature());
			loadImage(item.getFace(), ((MasterViewHolder)holder).avatar);
			// Only the first three images are used. With fewer, the unused image views show the
			// placeholder.
			List<String> images = item.getImg();
			// A null image list counts as zero images, so all three slots take a null load.
			int size = images != null ? images.size() : 0;
			loadImage(size > 0 ? images.get(0) : null, ((MasterViewHolder)holder).image1);
			loadImage(size > 1 ? images.get(1) : null, ((MasterViewHolder)holder).image2);
			loadImage(size > 2 ? images.get(2) : null, ((MasterViewHolder)holder).image3);
		}

	}
	/**
	 * Title and visibility are read on the next bind of the title row, and moduleId when 'more' is
	 * clicked.
	 */
	public void setHeader(String title,String moduleId,boolean showMore){
		this.title = title;
		this.moduleId = moduleId;
		this.showMore = showMore;
	}
	public void setHasTitle(boolean hasTitle){
		this.hasTitle = hasTitle;
	}
	@Override
	public QuanBaseViewHolder createHolder(View view, int type) {
		QuanBaseViewHolder holder;
		if (type == 0) {
			MasterTitleViewHolder titleViewHolder = new MasterTitleViewHolder();
			
			// The title text view is found under the platform id android.R.id.text1.
			titleViewHolder.title = (TextView)view.findViewById(android.R.id.text1);
			titleViewHolder.more = (TextView)view.findViewById(R.id.item_more);
			// One listener per title view, made when the holder is created.
			titleViewHolder.more .setOnClickListener(new MasterMoreClickListener(this));
			holder=titleViewHolder;
		} else {
			MasterViewHolder viewHolder = new MasterViewHolder();
			
			viewHolder.avatar = (ImageView)view.findViewById(R.id.item_photo);
			viewHolder.arrow = (ImageView)view.findViewById(R.id.item_arrow);
			viewHolder.image1 = (ImageView)view.findViewById(R.id.item_image1);
			viewHolder.image2 = (ImageView)view.findViewById(R.id.item_image2);
			viewHolder.image3= (ImageView)view.findViewById(R.id.item_image3);
			viewHolder.name= (TextView)view.findViewById(R.id.item_name);
			viewHolder.desc= (TextView)view.findViewById(R.id.item_desc);
			holder=viewHolder;
		}
		return holder;
	}
	@Override
	public int getCount() {
		// An empty list shows no title row at all; otherwise the title adds one row, so 4 masters
		// give 5 rows.
		int count = super.getCount();
		if (count == 0) {
			return 0;
		}
		return hasTitle?(count + 1):count;
	}
	@Override
	public int getItemViewType(int position) {
		// Example: with hasTitle false every position, including 0, is a master row.
		return (hasTitle && position == 0) ? 0 : 1;
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		// The title row is not clickable as a list item; only its 'more' view reacts.
		return getItemViewType(position) != 0
				&& super.isEnabled(position);
	}

}
