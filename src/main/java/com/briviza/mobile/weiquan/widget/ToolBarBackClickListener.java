/*
 * UIToolBar's default back-button handler, which finishes the Activity holding the toolbar.
 */
package com.briviza.mobile.weiquan.widget;

import android.app.Activity;
import android.view.View;

class ToolBarBackClickListener implements View.OnClickListener {

	final UIToolBar toolBar;

	ToolBarBackClickListener(UIToolBar uiToolBar) {
		toolBar = uiToolBar;
	}
	/**
	 * Requires the toolbar's context to be an Activity, or the cast throws ClassCastException.
	 */
	@Override
	public void onClick(View view) {
		((Activity) toolBar.getContext()).finish();
	}
}
