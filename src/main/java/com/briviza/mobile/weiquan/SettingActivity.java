/*
 * Settings screen with four rows wired to one click handler: an update check, a feedback screen,
 * the rate dialog and logout. The update check sends UpdateCheckRequest with a
 * SettingUpdateCallback. showUpdate compares the answer against the installed version code, then
 * on confirmation shows a progress dialog and downloads the file into the cache's apk folder with
 * a SettingDownloadCallback.
 */
package com.briviza.mobile.weiquan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.RateDialog;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.UpdateBean;
import com.briviza.mobile.weiquan.request.UpdateCheckRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.io.File;

/**
 * Settings: check for a newer version (download and install it), feedback, rate
 * the app and log out (shown only while logged in).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	AppContext appContext;
	/**
	 * Created only when the user accepts the update, so it stays null until then.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_setting_layout);
		appContext = AppContext.getInstance();
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
		for (int id : new int[] { R.id.setting_update, R.id.setting_feedback, R.id.setting_rate, R.id.setting_logout })
			findViewById(id).setOnClickListener(this);
		// The logout row's listener is set anyway; the row is only hidden while logged out.
		findViewById(R.id.setting_logout).setVisibility(appContext.isLoggedIn() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.setting_update) {
			RequestManager.getInstance().getRequestQueue().add(new UpdateCheckRequest(), new SettingUpdateCallback(this));
		} else if (id == R.id.setting_feedback) {
			startActivity(new Intent(this, FeedBackActivity.class));
		} else if (id == R.id.setting_rate) {
			RateDialog.showRateDialog(this);
		} else if (id == R.id.setting_logout) {
			// The state is cleared before observers hear "logout", then this screen closes.
			appContext.logout();
			appContext.notifyObservers("logout");
			finish();
		}
	}

	/** Offers a version newer than this one; the download goes to the cache's "apk" folder. */
	void showUpdate(final UpdateBean bean) {
		// Throws NumberFormatException if the version code isn't a decimal integer. An equal code
		// counts as up to date: 12 against an installed 12 shows the toast, 13 opens the dialog.
		if (Integer.parseInt(bean.getVersion_code()) <= appContext.getVersionCode()) {
			ToastHelper.show(this, "已是最新版本");
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("发现新版本" + bean.getVersion_name())
				.setMessage(bean.getText()).setNegativeButton("以后再说", null)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						progressDialog = new ProgressDialog(SettingActivity.this);
						progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						// Progress is then on a 0 to 100 scale.
						progressDialog.setMax(100);
						progressDialog.setTitle("正在下载");
						progressDialog.show();
						// The file name is the URL's last path segment: a URL ending in "/a/b.apk"
						// gives "b.apk"; with no slash, lastIndexOf gives -1 and the whole URL is
						// used.
						String name = bean.getUrl().substring(bean.getUrl().lastIndexOf('/') + 1);
						File file = new File(AppUtils.getCacheSubDir(SettingActivity.this, "apk"), name);
						RequestManager.getInstance().getRequestQueue().download(bean.getUrl(), file.getAbsolutePath(), new SettingDownloadCallback(SettingActivity.this));
					}
				}).create();
		dialog.setOnDismissListener(new SettingDismissListener(this));
		dialog.show();
	}
}
