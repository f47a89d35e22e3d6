package com.briviza.mobile.weiquan.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A list dialog whose first item has its own action and whose other items share one.
 */
public abstract class ChoiceDialog {
	private final AlertDialog dialog;

	public ChoiceDialog(Context context, String title, String[] items) {
		// The dialog is built once here, so each show() call reshows the same dialog.
		dialog = new AlertDialog.Builder(context).setTitle(title).setItems(items, new ConfirmDialogListener(this)).create();
	}

	public void show() {
		dialog.show();
	}

	/**
	 * Subclasses supply both actions; this class never calls them itself.
	 */
	protected abstract void onFirstItemSelected();

	protected abstract void onOtherItemSelected();
}
