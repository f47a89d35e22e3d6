/*
 * Keeps a header row's title text and its "more" link view.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.TextView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

class HeaderHolder extends BaseViewHolder {

	TextView titleView;
	TextView moreView;

}
