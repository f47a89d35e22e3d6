/*
 * Lays MarketBean items out as rows of two cells: getCount reports rows, and bindView maps row n
 * to the items at n*2 and n*2+1. Each cell shows a cover image, title, price and name. Each cell
 * also carries its item as the tag that MarketGridClickListener reads to open the item's detail
 * page.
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

/**
 * Adapter for market grid rows, two items per row.
 * 
 */
public class MarketGridAdapter extends MultiTypeAdapter<MarketBean, MarketGridViewHolder> {
	
	/** The number of items shown in one row. */
	private final int	spanCount	= 2;
	Context				context;
	
	public MarketGridAdapter(Context context) {
		super(context);
		this.context = context;
	}
	
	private void bindClickListener(View view) {
		view.setOnClickListener(new MarketGridClickListener(this));
	}
	
	/**
	 * Rows round up: 5 items give 5 / 2 + 1 = 3 rows, and 4 items give 2.
	 */
	@Override
	public int getCount() {
		int count = super.getCount();
		if (count % spanCount == 0) {
			return count / spanCount;
		}
		return count / spanCount + 1;
	}
	
	private void loadImage(String url, ImageView imageView) {
		// An empty URL is turned into null, for which Picasso loads nothing and shows the
		// placeholder, so a reused cell loses its old picture.
		Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url)
		.placeholder(R.drawable.weiquan_placeholder_drawable)
		.into(imageView);
	}
	
	@Override
	public View createView(LayoutInflater inflater,
			ViewGroup parent, int viewType) {
		return inflater.inflate(R.layout.weiquan_market_grid_item, parent, false);
	}
	
	@Override
	public MarketGridViewHolder createHolder(View view, int viewType) {
		MarketGridViewHolder holder = new MarketGridViewHolder();
		holder.layout1 = view.findViewById(R.id.item_layout1);
		holder.layout2 = view.findViewById(R.id.item_layout2);
		
		// One listener per cell is set when the holder is made; the item reaches it later through
		// the tag set in bindView.
		this.bindClickListener(holder.layout1);
		this.bindClickListener(holder.layout2);
		
		holder.image1 = (ImageView) view.findViewById(R.id.item_image1);
		holder.image2 = (ImageView) view.findViewById(R.id.item_image2);
		holder.text1 = (TextView) view.findViewById(R.id.item_text1);
		holder.text2 = (TextView) view.findViewById(R.id.item_text2);
		holder.price1 = (TextView) view.findViewById(R.id.item_price1);
		holder.price2 = (TextView) view.findViewById(R.id.item_price2);
		holder.name1 = (TextView) view.findViewById(R.id.item_name1);
		holder.name2 = (TextView) view.findViewById(R.id.item_name2);
		
		return holder;
	}
	
	@Override
	public void bindView(MarketGridViewHolder holder, int position,
			int viewType) {
		
		int firstIndex = position * spanCount;
		MarketBean item = this.getItem(firstIndex);
		holder.text1.setText(item.getTitle());
		holder.price1.setText("\uffe5" + item.getC_price());
		holder.name1.setText(item.getQuan_name());
		loadImage(item.getCover_img(), holder.image1);
		holder.layout1.setTag(item);
		holder.layout1.setVisibility(View.VISIBLE);
		// For row 2 with getItemCount of 5, firstIndex is 4 and 5 > 5 fails, so the second cell is
		// hidden.
		if (this.getItemCount() > firstIndex + 1) {
			item = this.getItem(firstIndex + 1);
			holder.text2.setText(item.getTitle());
			holder.price2.setText("\uffe5" + item.getC_price());
			holder.name2.setText(item.getQuan_name());
			loadImage(item.getCover_img(), holder.image2);
			holder.layout2.setTag(item);
			holder.layout2.setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE, unlike GONE, keeps the empty cell's space in the row's layout.
			holder.layout2.setVisibility(View.INVISIBLE);
		}
	}
	
}
