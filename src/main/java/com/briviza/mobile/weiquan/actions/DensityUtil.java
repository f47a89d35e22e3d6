/*
 * Converts dp to pixels with the display density and reads the screen's pixel size.
 */
package com.briviza.mobile.weiquan.actions;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds positive values: at density 1.5, 3dp is 4.5 and
		// becomes 5.
		return (int) (dpToPx(context, dp) + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getMinScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The shorter side, the same in either orientation.
		return Math.min(dm.widthPixels, dm.heightPixels);
	}
}
