package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.BaseActivity;

import java.util.List;

/**
 * Full-screen pages of the image URLs in "images" (an ArrayList of Strings), opened at page "index".
 */
public class PhotoGalleryActivity extends BaseActivity {
	List imageUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_photo_gallery_layout);
		// The page adapter reads its URLs from this field, so the field is set before the adapter
		// is created.
		imageUrls = (List) getIntent().getSerializableExtra("images");
		ViewPager pager = (ViewPager) findViewById(R.id.gallery_pager);
		pager.setAdapter(new PhotoGalleryPagerAdapter(this, getSupportFragmentManager()));
		// This runs after setAdapter so the pages exist. A missing "index" opens the first page.
		pager.setCurrentItem(getIntent().getIntExtra("index", 0));
	}
}
