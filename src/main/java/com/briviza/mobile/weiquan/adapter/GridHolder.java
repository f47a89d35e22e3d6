/*
 * Keeps the grid section's GridView so binding can reach its adapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.widget.GridView;

import com.briviza.mobile.weiquan.base.BaseViewHolder;

class GridHolder extends BaseViewHolder {

	GridView gridView;
}
