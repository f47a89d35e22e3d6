/*
 * Drives the user screens under Robolectric against the server inherited from ServerTest: the mine
 * tab before and after login, a personal page, saving nickname and signature, a camera photo as
 * face, and the lists of liked says and followed quans. logIn() goes through LoginActivity with an
 * account the server's users table must hold as user 1, and row() adds table rows before a screen
 * reads them. Checks that wait on a network answer poll with waitFor.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UserPagesTest extends ServerTest {

	/** Logs ann in through the login screen. */
	private static void logIn() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.account_login)).setText("ann");
		((EditText) a.findViewById(R.id.password_login)).setText("secret1");
		a.findViewById(R.id.login_next).performClick();
		// The login answer arrives asynchronously, so this waits until the app context reports a
		// user; callers rely on that when it returns.
		waitFor(() -> AppContext.getInstance().isLoggedIn());
	}

	/**
	 * kv is read as name, value pairs, each value stored as a JSON string, so row("likes",
	 * "say_id", "1") adds {"say_id":"1"}; an odd count throws on the last name.
	 */
	private static void row(String table, String... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			o.addProperty(kv[i], kv[i + 1]);
		server.table(table).add(o);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void mineTabAsksToLogInThenShowsUserAndCounts() {
		MainTabsActivity host = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
		host.onItemChanged(2); // the mine tab
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, host.findViewById(R.id.mine_login_view).getVisibility());
		assertEquals(View.GONE, host.findViewById(R.id.mine_user_view).getVisibility());
		host.findViewById(R.id.mine_login_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

		// Of these three letters only the first is unread and addressed to user 1, so the letter
		// count expected after login is 1.
		row("letters", "to_user_id", "1", "is_read", "0");
		row("letters", "to_user_id", "1", "is_read", "1");
		row("letters", "to_user_id", "2", "is_read", "0");
		row("likes", "say_id", "1", "user_id", "2"); // with bob's seeded comment: two reminders for ann
		logIn(); // notifies "login", on which MainTabsActivity refreshes the tab
		assertEquals(View.VISIBLE, host.findViewById(R.id.mine_user_view).getVisibility());
		assertEquals("Ann", text(host, R.id.mine_user_name));
		assertEquals("Cats and tea", text(host, R.id.mine_user_signature));
		waitFor(() -> text(host, R.id.mine_letter_count).equals("1"));
		assertEquals("2", text(host, R.id.mine_remind_count));
		// on the default screen the entries run past the tab; settings (the way to log out) scrolls fully into view
		View setting = host.findViewById(R.id.mine_setting);
		// With immediate true the scrolling parent is asked to bring the whole entry into view
		// without animation, and idle lets that scroll run.
		setting.requestRectangleOnScreen(new Rect(0, 0, setting.getWidth(), setting.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		Rect shown = new Rect();
		assertTrue(setting.getGlobalVisibleRect(shown));
		assertEquals(setting.getHeight(), shown.height());
	}

	/**
	 * User 2 is expected to have exactly two says, all on one page, so hasMore is false after the
	 * first load.
	 */
	@Test
	public void personalPageListsTheUsersSays() {
		PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class, new Intent().putExtra("userId", "2")).setup().get();
		waitFor(() -> a.adapter.getCount() == 2);
		assertEquals("Bob", text(a, R.id.personal_name));
		assertEquals("Which toy does your cat like?", a.adapter.getItem(0).getText());
		assertFalse(a.hasMore);
	}

	@Test
	public void nicknameAndSignatureAreSavedAndShown() {
		logIn();
		List<Object> notes = new ArrayList<Object>();
		// Collects every argument the app context notifies with; each of the two saves must send
		// one update.
		AppContext.getInstance().addObserver((o, arg) -> notes.add(arg));
		UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		a.findViewById(R.id.user_detail_nickname).performClick();
		// Child 1 of the flipper is the edit view; a successful save flips back to child 0.
		assertEquals(1, a.viewFlipper.getDisplayedChild());
		a.nicknameEdit.setText("Annie");
		a.findViewById(R.id.user_detail_nickname_save).performClick();
		waitFor(() -> a.nicknameText.getText().toString().equals("Annie"));
		assertEquals(0, a.viewFlipper.getDisplayedChild());
		a.findViewById(R.id.user_detail_signature).performClick();
		a.signatureEdit.setText("Green tea");
		a.findViewById(R.id.user_detail_signature_save).performClick();
		waitFor(() -> a.signatureText.getText().toString().equals("Green tea"));
		// Each save must reach the server's row, the user stored by HistoryUtils and the shown
		// text.
		JsonObject row = server.find("users", "user_id", "1");
		assertEquals("Annie", row.get("nick_name").getAsString());
		assertEquals("Green tea", row.get("signature").getAsString());
		assertEquals("Annie", HistoryUtils.loadUser(a).getNick_name());
		assertEquals("[update, update]", notes.toString());
	}

	@Test
	public void refusedNicknameKeepsTheOldOne() {
		logIn();
		UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		a.findViewById(R.id.user_detail_nickname).performClick();
		// An empty nickname is refused with a toast; the shown name and the server row stay as
		// before and the flipper stays on the edit view.
		a.nicknameEdit.setText("");
		a.findViewById(R.id.user_detail_nickname_save).performClick();
		waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Ann", a.nicknameText.getText().toString());
		assertEquals("Ann", server.find("users", "user_id", "1").get("nick_name").getAsString());
		assertEquals(1, a.viewFlipper.getDisplayedChild());
	}

	@Test
	public void cameraPhotoBecomesTheFace() throws Exception {
		logIn();
		UserDetailActivity a = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		a.findViewById(R.id.user_detail_face).performClick();
		// Item 0 of the face dialog must start the camera; its result carries the bitmap in the
		// data extra, as a camera thumbnail without an output file does.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		Bitmap shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
		waitFor(() -> a.user.getUser_face().contains("/img/face1_"));
		assertEquals(server.find("users", "user_id", "1").get("face").getAsString(), a.user.getUser_face());
		assertEquals(a.user.getUser_face(), HistoryUtils.loadUser(a).getUser_face());
		// The uploaded file must match, byte for byte, this PNG encoding of the shot, read back
		// from the face URL on the server.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		shot.compress(Bitmap.CompressFormat.PNG, 100, png);
		try (InputStream in = new URL(a.user.getUser_face()).openStream()) {
			assertArrayEquals(png.toByteArray(), in.readAllBytes());
		}
	}

	@Test
	public void likedSaysAreListed() {
		logIn();
		// Liking say 2 is the only like made, so the liked list must hold just that say.
		DetailActivity d = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("sayId", "2")).setup().get();
		waitFor(() -> d.quanDetail != null);
		d.likeButton.performClick();
		waitFor(d.likeButton::isSelected);
		UserLikeActivity a = Robolectric.buildActivity(UserLikeActivity.class).setup().get();
		waitFor(() -> a.adapter.getCount() == 1);
		assertEquals("2", ((QuanItemModel) a.adapter.getItem(0)).getId());
	}

	@Test
	public void followedQuansAreListed() {
		logIn();
		// The wait needs both the enabled button and the unfollow text, so the follow has been
		// stored before UserQuanActivity loads.
		QuanListActivity q = Robolectric.buildActivity(QuanListActivity.class, new Intent().putExtra("quanId", "2")).setup().get();
		waitFor(() -> q.noticeButton.isEnabled());
		q.noticeButton.performClick();
		waitFor(() -> q.noticeButton.isEnabled() && q.noticeText.getText().toString().equals(q.getString(R.string.detail_delete_notice)));
		UserQuanActivity a = Robolectric.buildActivity(UserQuanActivity.class).setup().get();
		waitFor(() -> a.adapter.getCount() == 1);
		QuanModel m = a.adapter.getItem(0);
		assertEquals("Guitar club", m.getQuan_name());
		assertEquals(1, m.getQuan_fans().size());
	}
}
