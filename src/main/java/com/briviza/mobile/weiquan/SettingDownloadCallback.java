/*
 * Drives SettingActivity's download dialog: progress sets it as a percent, and completion
 * dismisses it and starts an install Intent for the received file path.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;

import com.android.volley.DownloadListener;
import com.briviza.mobile.weiquan.actions.AppUtils;

import java.io.File;

class SettingDownloadCallback extends DownloadListener<String> {
	final SettingActivity activity;

	SettingDownloadCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		activity.progressDialog.dismiss();
		// 安装新版本
		Intent intent = AppUtils.createInstallIntent(new File(data));
		activity.startActivity(intent);

	}

	@Override
	public void onProgress(long total, long current) {
		// Multiplying in long first keeps the percent: 500 of 2000 gives 100*500/2000 = 25, not 0.
		activity.progressDialog.setProgress((int) (100L * current / total));
	}

}
