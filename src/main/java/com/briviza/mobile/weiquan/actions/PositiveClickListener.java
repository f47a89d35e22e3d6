/*
 * Dialog button handler with the same effect as NegativeClickListener: it opens the store page,
 * then dismisses.
 */
package com.briviza.mobile.weiquan.actions;

import android.content.Context;
import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
    final Context context;

    PositiveClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.goToMarket(context);
        dialog.dismiss();
    }
}
