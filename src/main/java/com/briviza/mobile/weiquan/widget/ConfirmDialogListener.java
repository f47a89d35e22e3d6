package com.briviza.mobile.weiquan.widget;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

	final ChoiceDialog owner;

	ConfirmDialogListener(ChoiceDialog choiceDialog) {
		owner = choiceDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// the first item has its own action, every other item shares one
		if (which == 0) {
			owner.onFirstItemSelected();
		} else {
			owner.onOtherItemSelected();
		}

		// The dialog is dismissed after either branch runs.
		dialogInterface.dismiss();
	}
}
