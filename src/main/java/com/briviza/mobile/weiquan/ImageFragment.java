/*
 * Shows one full image per gallery page. newInstance stores the URL in the arguments, and
 * onCreateView has Picasso load it into the image view, passing an ImageLoadListener that receives
 * this fragment.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briviza.mobile.beauty.R;

/**
 * One gallery page: the image at the "url" argument in a zoomable view, with a spinner until it has loaded.
 */
public class ImageFragment extends Fragment {
	/**
	 * Package-visible, so that ImageLoadListener, which holds this fragment, can reach the
	 * spinner.
	 */
	View progressView;

	public static ImageFragment newInstance(String url) {
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		// Kept in the arguments, the URL survives the system recreating the fragment.
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weiquan_image_fragment, container, false);
		progressView = view.findViewById(R.id.gallery_progress);
		ImageView image = (ImageView) view.findViewById(R.id.gallery_image);
		com.squareup.picasso.Picasso.with(getActivity()).load(getArguments().getString("url")).into(image, new ImageLoadListener(this));
		return view;
	}
}
