/*
 * Renders one banner page from a QuanNewItem. newInstance serialises the item into the arguments,
 * onCreateView reads it back and builds a cropping ImageView, and a tap hands the item to
 * AppUtils.openItem.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.bean.QuanNewItem;

/**
 * One banner page: the item's image; a tap opens the item (quan, say, link or user).
 */
public class ImagePagerFragment extends Fragment implements View.OnClickListener {

	private QuanNewItem item;

	public static ImagePagerFragment newInstance(QuanNewItem item) {
		ImagePagerFragment fragment = new ImagePagerFragment();
		Bundle args = new Bundle();
		// The item must be Serializable to go into the Bundle; onCreateView reads it again, so a
		// recreated fragment still has it.
		args.putSerializable("item", item);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		item = (QuanNewItem) getArguments().getSerializable("item");
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// This placeholder stays when the item has no image, since Picasso is then never called.
		imageView.setImageResource(R.drawable.weiquan_placeholder_drawable);
		imageView.setOnClickListener(this);
		if (!TextUtils.isEmpty(item.getImg())) {
			Picasso.with(getActivity()).load(item.getImg())
					.placeholder(R.drawable.weiquan_placeholder_drawable).into(imageView);
		}
		return imageView;
	}

	@Override
	public void onClick(View v) {
		AppUtils.openItem(getActivity(), item);
	}
}
