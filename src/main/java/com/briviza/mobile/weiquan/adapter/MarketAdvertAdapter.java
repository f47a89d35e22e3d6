/*
 * Shows each MarketRecommend as a single image row. createView inflates the row, createHolder
 * keeps the row view as the holder's image, and bindView loads the item's cover into it through
 * Picasso.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.MultiTypeAdapter;
import com.briviza.mobile.weiquan.bean.MarketRecommend;

/**
 * Adapter for market advert list items.
 * 
 */
public class MarketAdvertAdapter extends MultiTypeAdapter<MarketRecommend, MarketAdvertViewHolder> {
	
	private Context context;
	
	public MarketAdvertAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * An empty or null URL skips the load, so the view keeps whatever it already shows.
	 */
	private void loadImage(String url, ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(context).load(url)
			.placeholder(R.drawable.weiquan_placeholder_drawable)
			.into(imageView);
		}
	}
	
	@Override
	public View createView(LayoutInflater inflater,
			ViewGroup parent, int viewType) {
		return inflater.inflate(R.layout.weiquan_market_advert_list_item, parent, false);
	}
	
	@Override
	public MarketAdvertViewHolder createHolder(View view, int viewType) {
		MarketAdvertViewHolder holder = new MarketAdvertViewHolder();
		
		// The inflated layout's root must itself be an ImageView, or this cast throws.
		holder.image = (ImageView) view;
		return holder;
	}
	
	@Override
	public void bindView(MarketAdvertViewHolder holder, int position,
			int viewType) {
		
		// viewType is ignored; every row is drawn the same way.
		MarketRecommend bean = getItem(position);
		loadImage(bean.getCover(), holder.image);
	}
	
}
