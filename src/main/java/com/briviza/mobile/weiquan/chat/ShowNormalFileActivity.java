/*
 * Looks up the message by the msgid extra, takes its FileMessageBody, and starts FileDownloadTask
 * with that body on a new thread while a horizontal progress bar fills the screen.
 */
package com.briviza.mobile.weiquan.chat;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.briviza.mobile.weiquan.base.BaseActivity;
import com.easemob.chat.FileMessageBody;

import java.io.File;
import java.util.HashMap;

// Downloads the file of a file message (extra msgid) with a progress bar, then opens it.
public class ShowNormalFileActivity extends BaseActivity {
	File file;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		setContentView(progressBar);
		FileMessageBody body = com.easemob.chat.EMChatManager.getInstance().getMessage(getIntent().getStringExtra("msgid")).body;
		// The target path comes from the body's local URL and is set before the download thread
		// starts.
		file = new File(body.getLocalUrl());
		new Thread(new FileDownloadTask(this, body, new HashMap<String, String>())).start();
	}
}
