/*
 * Caches the title and 'more' views of SaySectionAdapter's title row.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.TextView;

import com.briviza.mobile.weiquan.base.QuanBaseViewHolder;

class ItemTitleViewHolder extends QuanBaseViewHolder {
	TextView title;
	TextView more;
}
