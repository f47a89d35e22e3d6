// Stands in for the chat SDK's file helper: opens a file with an app that views its type.
package com.easemob.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;
import java.io.File;

public class FileUtils {
	public static void openFile(File file, Activity activity) {
		Uri uri = Uri.fromFile(file);
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type));
		} catch (RuntimeException e) {
			Toast.makeText(activity, "无法打开此文件", Toast.LENGTH_SHORT).show();
		}
	}
}
