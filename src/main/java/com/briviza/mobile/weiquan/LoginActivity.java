/*
 * Runs the login screen. The login button first checks that both fields are filled, then queues a
 * LoginRequest whose answer goes to a LoginResultListener built with this activity. The register
 * and forgot-password links both open RegisterActivity; the forgot-password one adds a "state"
 * extra. loginChat is public so that code outside the activity can hand it a login Result and log
 * the returned user into ChatManager.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.RequestManager;
import com.android.volley.toolbox.TaskQueue;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.Result;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.chat.ChatManager;
import com.briviza.mobile.weiquan.request.LoginRequest;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.widget.UIToolBar;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private UIToolBar toolbar;
	private EditText accountInput;
	private EditText passwordInput;
	private Button nextButton;
	private TextView registerText;
	private TextView forgetPswText;
	private TextView agreeText;

	/**
	 * Checks the account first and then the password, and shows a toast only for the first empty
	 * field. It returns true only when both have text. TextUtils.isEmpty tests only for null or
	 * zero length, so a field holding only spaces passes.
	 */
	private boolean validateInput() {
		boolean result = false;
		if (TextUtils.isEmpty(accountInput.getText())) {
			ToastHelper.show(this, R.string.login_accoutn_hint);
		} else if (TextUtils.isEmpty(passwordInput.getText())) {
			ToastHelper.show(this, R.string.login_password_hint);
		} else {
			result = true;
		}
		return result;
	}

	private void submitLogin() {
		// Hides the keyboard, through the password field, before the request is sent.
		AppUtils.toggleSoftInput(passwordInput, false);
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();

		TaskQueue requestQueue = RequestManager.getInstance().getRequestQueue();
		LoginRequest request = new LoginRequest(account, password);
		// The request runs asynchronously, and the listener gets this activity so it can act on
		// the screen.
		requestQueue.add(request, new LoginResultListener(this));
	}

	protected void initViews() {
		toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolbar.setTitle(getTitle());

		agreeText = (TextView) findViewById(R.id.login_agree);
		String prefix = getString(R.string.register_argee_protocal);
		String linkText = getString(R.string.register_user_protocal);
		// The full sentence is the prefix followed by the link text, and buildLinkText also gets
		// the link text on its own.
		agreeText.setText(AppUtils.buildLinkText(this, prefix + linkText, linkText));

		accountInput = (EditText) findViewById(R.id.account_login);
		passwordInput = (EditText) findViewById(R.id.password_login);

		forgetPswText = (TextView) findViewById(R.id.forgetPsw_textview);
		forgetPswText.setOnClickListener(this);

		registerText = (TextView) findViewById(R.id.login_register_newuser);
		registerText.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.login_next);
		nextButton.setOnClickListener(this);

	}

	public void loginChat(Result result) {
		// The cast expects the Result data to be a User; any other type throws ClassCastException
		// here.
		User user = (User) result.getData();
		AppContext app = AppContext.getInstance();
		ChatManager.getInstance(app).login(user.getUser_id());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_register_newuser:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.forgetPsw_textview:
			// Forgot-password opens the same RegisterActivity as plain register, with boolean
			// extra "state" set to true; plain register sends no extra.
			Intent intent = new Intent(this, RegisterActivity.class);
			intent.putExtra("state", true);
			startActivity(intent);
			break;
		case R.id.login_next:
			// On failed validation, the toast from validateInput is the only feedback and nothing
			// is sent.
			if (validateInput()) {
				submitLogin();
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById there needs it.
		setContentView(R.layout.login_layout);
		initViews();
	}

}
