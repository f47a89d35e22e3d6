/*
 * Lets any thread show a toast by posting a ToastRunnable to the main looper. All toasts share one
 * Toast instance, so a new message replaces the current one instead of queuing.
 */
package com.briviza.mobile.weiquan.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast辅助工具类
 * 
 * 提供在非UI线程中弹出Toast的方法
 * 
 */
public class ToastHelper {

	/**
	 * Written and read only by ToastRunnable on the main thread, which keeps access to a single
	 * thread.
	 */
	static Toast toast;

	private static Handler handler;

	static {
		// Bound to the main looper at class load, so callers need no looper of their own.
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 显示Toast
	 * 
	 * @param resId
	 *            文本资源ID
	 */
	public static void showToast(Context context, int resId) {
		if (context != null) {
			showToast(context, context.getResources().getText(resId),
					Toast.LENGTH_SHORT);
		}

	}

	/**
	 * 显示Toast
	 * 
	 * @param text
	 *            文本
	 */
	public static void showToast(Context context, CharSequence text) {
		showToast(context, text, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, int resId) {
		showToast(context, resId);
	}

	public static void show(Context context, CharSequence text) {
		showToast(context, text);
	}

	/**
	 * 显示Toast
	 * 
	 * @param text
	 *            文本
	 * @param duration
	 *            显示时长
	 */
	public static void showToast(Context context, CharSequence text, int duration) {
		if (context != null) {
			// The application context keeps the posted runnable from holding the caller's
			// Activity.
			Context applicationContext = context.getApplicationContext();
			handler.post(new ToastRunnable(text, duration, applicationContext));
		}

	}

}
