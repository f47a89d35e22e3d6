/*
 * Drives the login, register and password-reset screens under Robolectric against the test server
 * that ServerTest provides. login fills the login form and submits it; codePage reaches the
 * register screen's code step; finish reads the code the server stored and completes the flow.
 * Checks cover the logged-in user in AppContext and HistoryUtils, observer notifications, toasts
 * and the register screen's steps.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.app.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class AccountTest extends ServerTest {
	/**
	 * Returns as soon as the button is clicked, so callers must wait for the result themselves.
	 */
	private LoginActivity login(String account, String password) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.account_login)).setText(account);
		((EditText) a.findViewById(R.id.password_login)).setText(password);
		a.findViewById(R.id.login_next).performClick();
		return a;
	}

	/**
	 * String.valueOf turns a missing toast into the text "null", so the wait keeps polling instead
	 * of throwing.
	 */
	private static void waitForToast(String text) {
		waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/** Opens the register screen from the login screen's link (forget: the reset one) and gets a code for the phone. */
	private RegisterActivity codePage(int link, String phone) {
		// The link's click starts the register screen; its started intent is replayed so the
		// screen opens in the mode that link asked for.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(link).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.register_phone)).setText(phone);
		a.findViewById(R.id.register_send).performClick();
		// Child 1 of the flipper is the code-entry step, reached once the server accepts the
		// phone.
		waitFor(() -> a.viewFlipper.getDisplayedChild() == 1);
		return a;
	}

	/** Types the code the server kept for the phone, then the password, and submits. */
	private void finish(RegisterActivity a, String phone, String password) {
		// The code is read from the server's "codes" record for this phone, so no message has to
		// be received.
		String code = server.find("codes", "phone", phone).get("code").getAsString();
		((EditText) a.findViewById(R.id.register_code)).setText(code);
		a.findViewById(R.id.register_check).performClick();
		// Child 2 is the password step, shown only after the code checks out.
		waitFor(() -> a.viewFlipper.getDisplayedChild() == 2);
		((EditText) a.findViewById(R.id.register_password)).setText(password);
		a.findViewById(R.id.register_submit).performClick();
		// The screen finishing marks the whole flow as done.
		waitFor(a::isFinishing);
	}

	@Test
	public void logInStoresTheUserAndNotifies() {
		List<Object> notes = new ArrayList<Object>();
		AppContext.getInstance().addObserver((o, arg) -> notes.add(arg));
		LoginActivity a = login("ann", "secret1");
		waitFor(a::isFinishing);
		// Ann's user id in the test data is "1".
		assertEquals("1", AppContext.getInstance().getLoginUserId());
		assertEquals("ann", HistoryUtils.loadUser(a).getUser_name());
		assertEquals("[login]", notes.toString());
		// the agreement line marks only its link part
		Spanned agree = (Spanned) ((TextView) a.findViewById(R.id.login_agree)).getText();
		ForegroundColorSpan[] spans = agree.getSpans(0, agree.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		// The single coloured span starts right after the plain agreement text, so it covers only
		// the link part.
		assertEquals(a.getString(R.string.register_argee_protocal).length(), agree.getSpanStart(spans[0]));
	}

	@Test
	public void emptyAccountOrPasswordIsRefused() {
		LoginActivity a = login("", "secret1");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.login_accoutn_hint), ShadowToast.getTextOfLatestToast());
		a = login("ann", "");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.login_password_hint), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		// The server's error text is shown unchanged as the toast.
		LoginActivity a = login("ann", "nope");
		waitForToast("账号或密码错误");
		assertFalse(a.isFinishing());
		assertFalse(AppContext.getInstance().isLoggedIn());
	}

	@Test
	public void registerThenLogIn() {
		List<Object> notes = new ArrayList<Object>();
		AppContext.getInstance().addObserver((o, arg) -> notes.add(arg));
		// This phone is unregistered; a successful registration also logs the new user in.
		RegisterActivity a = codePage(R.id.login_register_newuser, "13900000009");
		finish(a, "13900000009", "pw9");
		waitForToast(a.getString(R.string.weiquan_register_success));
		assertEquals("13900000009", AppContext.getInstance().getLoginUser().getUser_name());
		assertEquals("[login]", notes.toString());
		// The new account can then log in with the password chosen while registering.
		LoginActivity in = login("13900000009", "pw9");
		waitFor(in::isFinishing);
	}

	@Test
	public void resetThenLogInWithTheNewPasswordOnly() {
		// Resetting through this phone changes Ann's password, since "ann" afterwards logs in only
		// with fresh1.
		RegisterActivity a = codePage(R.id.forgetPsw_textview, "13800000001");
		finish(a, "13800000001", "fresh1");
		waitForToast(a.getString(R.string.weiquan_reset_userpass_success));
		// The old password is refused after the reset.
		login("ann", "secret1");
		waitForToast("账号或密码错误");
		LoginActivity ok = login("ann", "fresh1");
		waitFor(ok::isFinishing);
	}

	@Test
	public void takenPhoneAndWrongCodeAreRefusedAndTheCountdownEnds() {
		// Opened without the login link's intent, the screen runs the registration path, which
		// refuses a phone that is already taken.
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) a.findViewById(R.id.register_phone)).setText("13800000002");
		a.findViewById(R.id.register_send).performClick();
		waitForToast("该手机号已注册");
		// After the refusal it stays on the phone step.
		assertEquals(0, a.viewFlipper.getDisplayedChild());

		a = codePage(R.id.login_register_newuser, "13900000008");
		((EditText) a.findViewById(R.id.register_code)).setText("x");
		a.findViewById(R.id.register_check).performClick();
		waitForToast("验证码错误");
		assertEquals(1, a.viewFlipper.getDisplayedChild());

		Button code = a.codeButton;
		// The send button stays disabled while the resend countdown runs and comes back with the
		// retry text within 61 s of looper time.
		assertFalse(code.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(code.isEnabled());
		assertEquals(a.getString(R.string.weiquan_retry_sendcode_text), code.getText().toString());
	}
}
