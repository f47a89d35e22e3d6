/*
 * Builds and shows an alert asking for a rating, with the app name at the start of its message.
 * Both buttons open the store page and close the dialog. The context must be able to host a
 * dialog, such as an Activity.
 */
package com.briviza.mobile.weiquan.actions;

import android.app.AlertDialog;
import android.content.Context;

import com.briviza.mobile.beauty.R;

public class RateDialog {

	public static void showRateDialog(Context context) {
		String appName = context.getString(R.string.app_name);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("\u8bc4\u5206");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage(appName + "\u7a0b\u5e8f\u733f\u800d\u8d56\u4e86\uff01\u60f3\u542c\u542c\u5de5\u53cb\u4eec\u7684\u610f\u89c1\uff0c\u53bb\u5e94\u7528\u5e02\u573a\u8bc4\u8bba\u4e00\u4e0b\u5427\uff0c\u4ed6\u8bf4\u4e0d\u8bc4\u4e0d\u7ed9\u770b\u6b64\u8d34\uff01");

		builder.setPositiveButton("\u53bb\u8c03\u620f\u4e0b\u7a0b\u5e8f\u733f", new PositiveClickListener(context));
		builder.setNegativeButton("\u7ed9\u7a0b\u5e8f\u733f\u70b9\u4e2a\u8d5e", new NegativeClickListener(context));
		builder.create().show();
	}
}
