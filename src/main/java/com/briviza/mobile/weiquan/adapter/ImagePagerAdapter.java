/*
 * Pages through a list of image URLs, giving each page a new center-cropped ImageView that Picasso
 * fills, first with a placeholder and then with the image. The ImageView itself is the page key,
 * so isViewFromObject compares by identity and destroyItem removes that same view from the
 * container.
 */
package com.briviza.mobile.weiquan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;

import java.util.List;

/**
 * ViewPager的adapter
 */
public class ImagePagerAdapter extends PagerAdapter {
	
	private Context context;
	private List<String> imageUrls;
	
	public ImagePagerAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * An empty or null URL starts no load, so the new page stays blank.
	 */
	private void loadImage(String url, ImageView imageView) {
		if (!TextUtils.isEmpty(url)) {
			Picasso.with(context).load(url)
			.placeholder(R.drawable.weiquan_placeholder_drawable)
			.into(imageView);
		}
	}
	
	/**
	 * The list is kept as given and no change notice is sent; a null list reads as zero pages.
	 */
	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		System.out.print("#############" + object);
		container.removeView((View) object);
	}
	
	@Override
	public int getCount() {
		return imageUrls == null ? 0 : imageUrls.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		String imageUrl = imageUrls.get(position);
		loadImage(imageUrl, imageView);
		container.addView(imageView);
		
		return imageView;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
