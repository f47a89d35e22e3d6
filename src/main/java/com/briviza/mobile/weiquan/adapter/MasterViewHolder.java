/*
 * Caches the avatar, arrow, name, description and three image views of one master row in
 * QuanMasterAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;

class MasterViewHolder extends QuanBaseViewHolder {
	ImageView avatar;
	ImageView arrow;
	TextView name;
	TextView desc;
	ImageView image1;
	ImageView image2;
	ImageView image3;
}
