/*
 * When the dialog is dismissed, sends the update notice to the observers of the activity's app
 * context.
 */
package com.briviza.mobile.weiquan;

import android.content.DialogInterface;

class SettingDismissListener implements DialogInterface.OnDismissListener {
	final SettingActivity activity;

	SettingDismissListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.appContext.notifyObservers("update");
	}
}
