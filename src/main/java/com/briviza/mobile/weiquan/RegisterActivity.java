/*
 * Walks the user through one account flow in three pages: the phone number, the code sent to it,
 * then the password. Each button queues a request on the shared Volley queue with a task object
 * naming the step. The reset flag read in onCreate picks the title, the flag passed to
 * SendCodeRequest and which final request is sent. The timer is built in onCreate and cancelled in
 * onDestroy.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.request.CheckCodeRequest;
import com.briviza.mobile.weiquan.request.RegisterRequest;
import com.briviza.mobile.weiquan.request.ResetPasswordRequest;
import com.briviza.mobile.weiquan.request.SendCodeRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;

/**
 * Register, or with the extra "state" true reset the password: phone, then the code sent to it, then the
 * password; each page is one child of viewFlipper.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	RegisterCountDownTimer timer;
	/**
	 * Set on every send: true only for the phone page's button, false for the resend button on the
	 * code page.
	 */
	boolean switchNext;
	ViewFlipper viewFlipper;
	Button codeButton;
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private boolean reset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		// Defaults to false, so an intent without the extra registers.
		reset = getIntent().getBooleanExtra("state", false);
		UIToolBar toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolbar.setTitle(reset ? getText(R.string.weiquan_reset_title) : getTitle());
		viewFlipper = (ViewFlipper) findViewById(R.id.register_switcher);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		codeInput = (EditText) findViewById(R.id.register_code);
		passwordInput = (EditText) findViewById(R.id.register_password);
		codeButton = (Button) findViewById(R.id.register_code_button);
		codeButton.setOnClickListener(this);
		findViewById(R.id.register_send).setOnClickListener(this);
		findViewById(R.id.register_check).setOnClickListener(this);
		findViewById(R.id.register_submit).setOnClickListener(this);
		timer = new RegisterCountDownTimer(this, 60000, 1000);
	}

	@Override
	public void onClick(View v) {
		// All three inputs are read on every click; on the first page code and password are
		// usually still empty, but only the requests that need them use them.
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		String password = passwordInput.getText().toString();
		switch (v.getId()) {
		case R.id.register_send:
		case R.id.register_code_button:
			// Only the first send (from the phone page) moves on to the code page.
			switchNext = v.getId() == R.id.register_send;
			// Disabled before the request is queued so it can't be tapped again while the send is
			// pending; nothing in this class enables it again.
			codeButton.setEnabled(false);
			// The second argument is true when registering and false when resetting.
			RequestManager.getInstance().getRequestQueue().add(new SendCodeRequest(phone, !reset), new RegisterCodeTask(this, "SEND_CODE_TASK"));
			break;
		case R.id.register_check:
			RequestManager.getInstance().getRequestQueue().add(new CheckCodeRequest(phone, code), new RegisterCodeTask(this, "CHECK_CODE_TASK"));
			break;
		case R.id.register_submit:
			if (reset) {
				RequestManager.getInstance().getRequestQueue().add(new ResetPasswordRequest(phone, code, password), new RegisterTask(this, "RESET_FINISH_TASK"));
			} else {
				// Note the argument order: phone, password, code, unlike ResetPasswordRequest's
				// phone, code, password.
				RequestManager.getInstance().getRequestQueue().add(new RegisterRequest(phone, password, code), new RegisterTask(this, "REGISTER_FINISH_TASK"));
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelled on every destroy, even if no code was ever sent.
		timer.cancel();
	}
}
