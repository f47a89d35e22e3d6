/*
 * Sends one piece of feedback text for the logged-in user. The submit button calls onClick, which
 * trims the text, refuses it if nothing is left, and otherwise queues a FeedbackRequest.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.request.FeedbackRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;

/** Sends the typed feedback (an empty text is refused); FeedBackSubmitCallback closes the screen. */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private EditText textEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_feedback_layout);
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
		textEdit = (EditText) findViewById(R.id.feedback_text);
		findViewById(R.id.feedback_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimming first means a box holding only spaces is refused too, and the text sent carries
		// no leading or trailing blanks.
		String text = textEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			ToastHelper.show(this, "请输入反馈内容");
			return;
		}
		// Each tap with text queues its own request; closing the screen is left to
		// FeedBackSubmitCallback.
		RequestManager.getInstance().getRequestQueue().add(new FeedbackRequest(AppContext.getInstance().getLoginUserId(), text), new FeedBackSubmitCallback(this));
	}
}
