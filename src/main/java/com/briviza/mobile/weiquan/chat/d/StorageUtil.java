/*
 * True only when external storage is mounted with read and write access.
 */
package com.briviza.mobile.weiquan.chat.d;

import android.os.Environment;

public class StorageUtil {
	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
