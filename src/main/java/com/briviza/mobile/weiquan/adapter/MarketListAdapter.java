/*
 * Shows MarketBean items as list rows with a main image, avatar, title, price, nickname,
 * description, and buy and comment counts. createHolder looks up the row's views once and binds a
 * MarketItemClickListener to the buy button, the image and the comment button. bindView fills the
 * views and stores the row's item as their tag. The package-private clickListener and context
 * fields are read by that listener.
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
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.bean.MarketBean;

import java.util.List;

/**
 * ListView adapter for market list view.
 * 
 */
public class MarketListAdapter extends MultiTypeAdapter<MarketBean, MarketItemViewHolder> {
	
	/**
	 * Receives buy-button clicks forwarded by MarketItemClickListener; while null, buy clicks are
	 * ignored.
	 */
	View.OnClickListener clickListener;
	Context context;
	
	public MarketListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	private void bindClickListener(View view) {
		view.setOnClickListener(new MarketItemClickListener(this));
	}
	
	private void loadAvatar(String url, ImageView imageView) {
		// Fits the avatar to the view's size and groups the request under the tag "image", which
		// Picasso can pause, resume or cancel as one group.
		Picasso.with(context)
		.load(TextUtils.isEmpty(url) ? null : url).fit()
		.placeholder(R.drawable.ic_default_avatar)
		.tag("image")
		.into(imageView);
	}
	
	/**
	 * An empty or null URL cancels the view's load and shows the placeholder, so a recycled view
	 * drops the previous row's picture.
	 */
	private void loadImage(String url, ImageView imageView) {
		Picasso.with(context)
		.load(TextUtils.isEmpty(url) ? null : url)
		.placeholder(R.drawable.weiquan_placeholder_drawable)
		.tag("image")
		.into(imageView);
	}
	
	@Override
	public View createView(LayoutInflater inflater,
			ViewGroup parent, int viewType) {
		return inflater.inflate(R.layout.weiquan_market_list_item, parent, false);
	}
	
	@Override
	public MarketItemViewHolder createHolder(View view, int viewType) {
		
		MarketItemViewHolder holder = new MarketItemViewHolder();
		holder.image = (ImageView) view.findViewById(R.id.item_image);
		holder.title = (TextView) view.findViewById(R.id.item_title);
		holder.price = (TextView) view.findViewById(R.id.item_price);
		holder.photo = (ImageView) view.findViewById(R.id.item_photo);
		holder.name = (TextView) view.findViewById(R.id.item_name);
		holder.desc = (TextView) view.findViewById(R.id.item_desc);
		holder.buyButton = view.findViewById(R.id.item_buy);
		holder.commentButton = view.findViewById(R.id.item_comment);
		holder.buyText = (TextView) view.findViewById(R.id.text_buy);
		holder.commentText = (TextView) view.findViewById(R.id.text_comment);
		holder.remarkLayout = view.findViewById(R.id.item_remark_layout);
		// Alpha 153 of 255 makes the remark background 60% opaque.
		holder.remarkLayout.getBackground().setAlpha(153);
		
		// Listeners are bound once per holder; the item is supplied later through the tags set in
		// bindView.
		this.bindClickListener(holder.buyButton);
		this.bindClickListener(holder.image);
		this.bindClickListener(holder.commentButton);
		return holder;
	}
	
	/**
	 * Replaces any earlier listener; null stops buy clicks from being forwarded.
	 */
	public void setOnItemClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}
	
	@Override
	public void bindView(MarketItemViewHolder holder, int position,
			int viewType) {
		MarketBean item = getItem(position);
		// Only the first image is shown; with none the placeholder is.
		List<String> imgs = item.getImg();
		if (imgs != null && imgs.size() > 0) {
			loadImage(imgs.get(0), holder.image);
		} else {
			loadImage(null, holder.image);
		}
		
		// The tags are reset on every bind because the listener reads the item from them and the
		// views are reused.
		holder.buyButton.setTag(item);
		holder.image.setTag(item);
		holder.commentButton.setTag(item);
		loadAvatar(item.getFace_img(), holder.photo);
		holder.title.setText(item.getTitle());
		holder.price.setText("\uffe5" + item.getC_price());
		holder.name.setText(item.getNick_name());
		// The counts are passed as format arguments to the string resources.
		holder.buyText.setText(context.getString(R.string.weiquan_market_item_buy, item.getWantbuy_count()));
		holder.commentText.setText(context.getString(R.string.weiquan_market_item_comment, item.getComment_count()));
		String desc = item.getText();
		// Both branches set the visibility, because a reused row may still carry the other state
		// from its last item.
		if (!TextUtils.isEmpty(desc)) {
			holder.desc.setText(desc);
			holder.desc.setVisibility(View.VISIBLE);
		}else {
			holder.desc.setVisibility(View.GONE);
		}
	}
	
}
