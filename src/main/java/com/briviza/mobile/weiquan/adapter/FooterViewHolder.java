/*
 * Caches the divider and footer text views of one footer row built by QuanListAdapter.
 */
package com.briviza.mobile.weiquan.adapter;

import android.view.View;
import android.widget.TextView;

class FooterViewHolder {
	View divider;
	TextView footerText;
}
