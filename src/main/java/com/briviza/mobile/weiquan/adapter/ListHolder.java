package com.briviza.mobile.weiquan.adapter;

import android.widget.ListView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

/**
 * Wraps a nested ListView whose adapter is set once in createHolder and reused on every bind.
 */
class ListHolder extends BaseViewHolder {

	ListView listView;
}
