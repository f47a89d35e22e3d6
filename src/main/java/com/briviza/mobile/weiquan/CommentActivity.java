/*
 * Collects one comment and posts it. onCreate wires the toolbar's extra button to onClick, which
 * refuses an empty box and otherwise queues an AddCommentRequest built from the logged-in user and
 * the intent's extras.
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
import com.briviza.mobile.weiquan.request.AddCommentRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;

/**
 * Writes a comment on the say (or market item) "sayId" of "quanId" whose author is "userId"; the toolbar's button sends
 * it, and CommentSubmitCallback closes the screen once it is posted.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
	private EditText commentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_comment_layout);
		UIToolBar toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolbar.setTitle(getTitle());
		// Without this the toolbar shows no send button, and onClick can never fire.
		toolbar.showOtherButton();
		toolbar.setOtherClickListener(this);
		commentEdit = (EditText) findViewById(R.id.comment_edit);
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(commentEdit.getText())) {
			ToastHelper.show(this, R.string.detail_comment_hint);
			return;
		}
		// The comment goes as typed, not trimmed, so whitespace alone passes the check; nothing
		// closes the screen here, since that is left to CommentSubmitCallback.
		RequestManager.getInstance().getRequestQueue().add(new AddCommentRequest(AppContext.getInstance().getLoginUserId(), getIntent().getStringExtra("quanId"),
				getIntent().getStringExtra("sayId"), "0", getIntent().getStringExtra("userId"),
				commentEdit.getText().toString()), new CommentSubmitCallback(this));
	}
}
