/*
 * Exercises the settings screen and the screens it opens against the server: the update check with
 * its download and install intent, logout reaching the main tabs through AppContext's observers,
 * rating, feedback, and the web page screen. Results are read from Robolectric shadows (dialogs,
 * toasts, started intents) and from the server's tables once waitFor has let the replies arrive on
 * the main looper.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.User;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import server.ApiServer;

public class SettingTest extends ServerTest {
	private static SettingActivity settings() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private static void waitForToast(String text) {
		// String.valueOf turns the toast's CharSequence into a String, because String.equals is
		// false for any non-String CharSequence, even one with the same characters.
		waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	private static FeedBackActivity sendFeedback(String text) {
		FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		((EditText) a.findViewById(R.id.feedback_text)).setText(text);
		a.findViewById(R.id.feedback_submit).performClick();
		return a;
	}

	@Test
	public void newerVersionIsDownloadedToTheCacheAndInstalled() throws Exception {
		List<Object> notes = new ArrayList<Object>();
		// Records every argument AppContext sends to its observers; accepting the offer must
		// produce exactly one "update".
		AppContext.getInstance().addObserver((o, arg) -> notes.add(arg));
		SettingActivity a = settings();
		a.findViewById(R.id.setting_update).performClick();
		// The update check runs in the background; the offer's message is taken from the server's
		// update record.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Faster start", shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("[update]", notes.toString());
		Intent[] install = new Intent[1];
		// getNextStartedActivity consumes the intent, so it is kept in an array cell the moment it
		// is non-null.
		waitFor(() -> (install[0] = shadowOf(a).getNextStartedActivity()) != null);
		// The apk is written to the cache's apk folder under a name that includes the offered
		// version.
		File apk = new File(AppUtils.getCacheSubDir(a, "apk"), "weiquan-1.1.apk");
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(apk.getPath(), install[0].getData().getPath());
		// The file opens as a zip whose version.txt holds the offered version, which shows the
		// downloaded bytes are the server's file.
		try (ZipFile zip = new ZipFile(apk)) {
			assertEquals("1.1", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes()));
		}
		assertEquals(100, a.progressDialog.getProgress());
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void sameVersionIsUpToDate() {
		// Setting version_code to "1" makes the server's version equal to the app's, so a toast
		// appears and no offer dialog.
		server.db.getAsJsonObject("update").addProperty("version_code", "1");
		settings().findViewById(R.id.setting_update).performClick();
		waitForToast("已是最新版本");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void logoutFromMineSettingsRefreshesTheMineTab() {
		MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.weiquan_pager);
		// The last page is the mine tab, which has to be on screen to react to login and logout.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		JsonElement ann = ApiServer.ok(server.find("users", "user_id", "1"));
		// The user is built the way a login reply is parsed: ApiServer.ok wraps the row, then
		// ResponseParser reads it as result_login.
		User user = (User) ResponseParser.parseResult(ann.toString(), "result_login").getData();
		AppContext.getInstance().setUser(user);
		HistoryUtils.saveUser(main, user);
		AppContext.getInstance().notifyObservers("login");
		assertEquals(View.VISIBLE, main.findViewById(R.id.mine_user_view).getVisibility());

		main.findViewById(R.id.mine_setting).performClick();
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// Logout clears both the in-memory user and the saved one, finishes the settings screen,
		// and the mine tab switches back to its login view.
		a.findViewById(R.id.setting_logout).performClick();
		assertTrue(a.isFinishing());
		assertFalse(AppContext.getInstance().isLoggedIn());
		assertNull(HistoryUtils.loadUser(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.mine_login_view).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.mine_user_view).getVisibility());
		// logged out, the settings screen offers no logout
		assertEquals(View.GONE, settings().findViewById(R.id.setting_logout).getVisibility());
	}

	@Test
	public void rateOpensTheMarketPage() {
		SettingActivity a = settings();
		a.findViewById(R.id.setting_rate).performClick();
		// Accepting the dialog opens the market page for the app's package and records that
		// scoring is unlocked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.briviza.mobile.beauty", shadowOf(a).getNextStartedActivity().getDataString());
		assertTrue(HistoryUtils.isScoreUnlocked(a));
	}

	@Test
	public void feedbackIsStoredOnTheServer() {
		// A user with only an id, which is all the feedback request sends.
		AppContext.getInstance().setUser(new User());
		AppContext.getInstance().getLoginUser().setUser_id("2");
		// The spaces around the text are trimmed before storing, so the row is found by the
		// trimmed text.
		FeedBackActivity a = sendFeedback(" Dark mode please ");
		waitFor(a::isFinishing);
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.table("opinions").size());
		assertEquals("2", server.find("opinions", "text", "Dark mode please").get("user_id").getAsString());
	}

	@Test
	public void emptyFeedbackIsRefused() {
		FeedBackActivity a = sendFeedback("   ");
		// Whitespace-only text counts as empty; idling lets the toast post, and no row is stored.
		ShadowLooper.idleMainLooper();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertEquals(0, server.table("opinions").size());
	}

	@Test
	public void webPageLoadsTheUriUnderItsTitle() {
		String uri = server.base + "/img/help.png";
		SettingActivity host = settings();
		// Any address the server serves will do; the page must load it unchanged.
		AppUtils.openWebView(host, "Help", uri);
		ActivityController<WebViewActivity> c = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup();
		WebViewActivity a = c.get();
		WebView web = a.webView;
		assertEquals(uri, shadowOf(web).getLastLoadedUrl());
		assertEquals("Help", ((TextView) a.findViewById(R.id.weiquan_titlebar_text)).getText().toString());
		// a link leaves the page for the browser
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/"));
		assertEquals("http://example.org/", shadowOf(a).getNextStartedActivity().getDataString());
		// closed, the view is destroyed once the zoom controls would have faded
		c.pause().stop().destroy();
		assertNotNull(a.webView);
		// idleFor moves the looper clock ten seconds, running the delayed destroy that clears
		// webView.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(a.webView);
	}
}
