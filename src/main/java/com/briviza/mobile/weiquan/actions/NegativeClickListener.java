/*
 * Dialog button handler that opens this app's store page through AppUtils.goToMarket and then
 * dismisses the dialog.
 */
package com.briviza.mobile.weiquan.actions;

import android.content.Context;
import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    final Context context;

    NegativeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.goToMarket(context);
        dialog.dismiss();
    }
}
