/*
 * Caches the views of one image-mode row filled by SaySectionAdapter: a single large image, a
 * group shown in its place with three smaller images, and the row's texts.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;

class ItemImagesViewHolder extends QuanBaseViewHolder {
	
	View itemLayout;
	ImageView image;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	TextView text;
	TextView name;
	TextView time;
	TextView number;
}
