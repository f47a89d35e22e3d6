/*
 * Tests the letter, message-list and reminder screens against the shared test server, switching
 * the current user between steps by parsing a stored user row as a login result. Letters and
 * comments are seeded straight into the server's tables. Each check waits with waitFor until async
 * requests land before reading an adapter or a server table. The chat flow types into the input
 * and presses send, then compares both sides' adapters through a one-line rendering. The reminder
 * tests cover newest-first order, paging when the list stops at its end, and rows reused for other
 * data.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ResponseParser;
import com.briviza.mobile.weiquan.adapter.ChatListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.MessageData;
import com.briviza.mobile.weiquan.bean.RemindData;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServer;

public class LetterTest extends ServerTest {

	/**
	 * Wraps the server's own users row for id in ApiServer.ok, parses it as a "result_login"
	 * result and stores its data as the current user, so later requests run as that user without
	 * the login screen.
	 */
	private static void logIn(String id) {
		AppContext.getInstance().setUser((User) ResponseParser.parseResult(ApiServer.ok(server.find("users", "user_id", id)).toString(), "result_login").getData());
	}

	/** The screen the mine tab's entry opens. */
	private static Intent mineEntry(int id) {
		// Hosts a MineFragment in a bare FragmentActivity, commits it synchronously, clicks the
		// view with the given id and returns the intent that click started. Without
		// executePendingTransactions the fragment's views would not yet exist and findViewById
		// would find nothing.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		host.findViewById(id).performClick();
		return shadowOf(host).getNextStartedActivity();
	}

	/**
	 * The pull-to-refresh widget wraps the real ListView; selection, item clicks and findViewById
	 * on rows go through the inner list.
	 */
	private static ListView rows(Activity a) {
		return (ListView) ((PullToRefreshListView) a.findViewById(R.id.weiquan_listview)).getRefreshableView();
	}

	private static ChatListAdapter letters(ChatActivity a) {
		return (ChatListAdapter) ((ListView) a.findViewById(R.id.chat_listview)).getAdapter();
	}

	private static void send(ChatActivity a, String text) {
		((EditText) a.findViewById(R.id.chat_input)).setText(text);
		a.findViewById(R.id.chat_send).performClick();
	}

	/**
	 * Joins every message as ">" for view type 2 (the sender's own) or "<" otherwise, then its
	 * text, separated by spaces. For example, a sent "Hi Bob" followed by a received "Hi Ann"
	 * gives ">Hi Bob <Hi Ann". An empty adapter gives "".
	 */
	private static String texts(ChatListAdapter adapter) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++)
			sb.append(adapter.getItemViewType(i) == 2 ? ">" : "<").append(adapter.getMessage(i).getText()).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Adds an unread letter straight to the server's letters table under the next free id,
	 * bypassing the app. The is_read value of "0" lets a test later check whether any screen
	 * marked it read.
	 */
	private static void letter(String from, String to, String text) {
		JsonObject l = new JsonObject();
		l.addProperty("id", server.nextId("letters", "id"));
		l.addProperty("user_id", from);
		l.addProperty("to_user_id", to);
		l.addProperty("text", text);
		l.addProperty("add_time", "2026-12-05 09:00:00");
		l.addProperty("is_read", "0");
		server.table("letters").add(l);
	}

	/**
	 * Opens a chat with the given friend as whoever is logged in at the time.
	 */
	private static ChatActivity chat(String friend) {
		return Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", friend)).setup().get();
	}

	@Test
	public void twoUsersExchangeLettersAndBothSeeThem() {
		logIn("1");
		ChatActivity ann = chat("2");
		send(ann, "Hi Bob");
		assertEquals(">Hi Bob", texts(letters(ann)));
		// The sent letter shows locally at once. The wait is for the request to reach the server
		// table before the user is switched.
		waitFor(() -> server.table("letters").size() == 1);

		logIn("2");
		Intent open = mineEntry(R.id.mine_letters);
		MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		// Bob's list has one conversation, from Ann, with her letter as its text and a count of
		// one unread.
		waitFor(() -> list.adapter.getCount() == 1);
		MessageData row = list.adapter.getItem(0);
		assertEquals("Ann", row.getFriend_nick_name());
		assertEquals("Hi Bob", row.getText());
		assertEquals("1", row.getMsg_count());
		rows(list).performItemClick(null, 0, 0);
		ChatActivity bob = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		waitFor(() -> letters(bob).getCount() == 1);
		assertEquals("<Hi Bob", texts(letters(bob)));
		send(bob, "Hi Ann");
		waitFor(() -> server.table("letters").size() == 2);

		logIn("1");
		MessageActivity annList = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// Ann's list now shows Bob's reply as the latest text, and her reopened chat lists both
		// letters in the order they were sent.
		waitFor(() -> annList.adapter.getCount() == 1 && "Hi Ann".equals(annList.adapter.getItem(0).getText()));
		ChatActivity again = chat("2");
		waitFor(() -> texts(letters(again)).equals(">Hi Bob <Hi Ann"));

		// the row read last (no badge) is reused for a newer conversation with an unread letter
		annList.onRefresh();
		// Once the chat has been opened, a refresh brings this conversation back with a count of
		// "0", so its row is drawn without a badge.
		waitFor(() -> "0".equals(annList.adapter.getItem(0).getMsg_count()));
		// The third user is a copy of Bob's row under id 3, which is enough to give the newer
		// letter a sender of its own.
		JsonObject cat = server.find("users", "user_id", "2").deepCopy();
		cat.addProperty("user_id", "3");
		server.table("users").add(cat);
		letter("3", "1", "Meow");
		annList.onRefresh();
		waitFor(() -> "Meow".equals(annList.adapter.getItem(0).getText()));
		// Idling lets the list bind rows for the refreshed data. findViewById then returns the
		// first row's badge, which belongs to the "Meow" conversation and must show one unread.
		shadowOf(Looper.getMainLooper()).idle();
		TextView badge = (TextView) rows(annList).findViewById(R.id.message_count);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
	}

	@Test
	public void pollPicksUpALetterSentMeanwhileUntilTheScreenCloses() {
		logIn("1");
		letter("2", "1", "First");
		ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "2")).setup();
		waitFor(() -> letters(c.get()).getCount() == 1);
		letter("2", "1", "Still there?");
		// Advancing the main looper 30 seconds runs the chat screen's poll, which must fetch the
		// letter added after the screen opened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitFor(() -> letters(c.get()).getCount() == 2);
		assertEquals("<First <Still there?", texts(letters(c.get())));

		// After destroy, 61 more seconds on the looper must not fetch the new letter, so the
		// server still holds it as unread.
		c.pause().stop().destroy();
		letter("2", "1", "Gone?");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("0", server.find("letters", "text", "Gone?").get("is_read").getAsString());
	}

	@Test
	public void emptyLetterIsNotSent() {
		logIn("1");
		ChatActivity a = chat("2");
		// Text of only spaces counts as empty. The toast shows the app's empty-letter string, and
		// nothing is added locally or on the server.
		send(a, "   ");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.weiquan_letter_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(0, letters(a).getCount());
		assertEquals(0, server.table("letters").size());
	}

	@Test
	public void likeOnMySayAppearsInMyReminders() {
		logIn("2");
		// Bob opens say 1 through the app's helper, and the intent it started from the application
		// context builds the detail screen.
		AppUtils.openDetail(RuntimeEnvironment.getApplication(), "1", false);
		DetailActivity say = Robolectric.buildActivity(DetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		waitFor(() -> say.quanDetail != null);
		say.likeButton.performClick();
		waitFor(say.likeButton::isSelected);

		logIn("1");
		RemindActivity a = Robolectric.buildActivity(RemindActivity.class, mineEntry(R.id.mine_reminds)).setup().get();
		// Ann gets two reminders: the seeded "So cute" comment first, then Bob's like. With fewer
		// than a page, hasMore stays false.
		waitFor(() -> a.adapter.getCount() == 2);
		RemindData newest = (RemindData) a.adapter.getItem(0), older = (RemindData) a.adapter.getItem(1);
		assertEquals("comment", newest.getType());
		assertEquals("So cute", newest.getText());
		assertEquals("like", older.getType());
		assertEquals("Bob", older.getFriend().getNick_name());
		assertFalse(a.hasMore);
		// Position 1 is the like, and clicking it opens say 1.
		rows(a).performItemClick(null, 1, 0);
		assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("sayId"));

		// rows are reused: the reply's row for the like, then the shown rows once the say has lost its picture
		ImageView picture = (ImageView) rows(a).findViewById(R.id.remind_imageview);
		waitFor(() -> {
			// Each check advances the looper 300 ms so that Picasso's batched results reach the
			// first row's picture.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso hands over its loads in timed batches
			return picture.getDrawable() != null;
		});
		// Binds position 1 into the view made for position 0, as a scroll would; the like icon
		// must become visible in the reused row.
		View row = a.adapter.getView(1, a.adapter.getView(0, null, rows(a)), rows(a));
		assertEquals(View.VISIBLE, row.findViewById(R.id.remind_like_img).getVisibility());
		// With say 1's images removed, a refresh must clear the picture rather than leave the old
		// drawable in the reused row.
		server.find("says", "id", "1").remove("img");
		a.onRefresh();
		waitFor(() -> !a.isRefresh);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(picture.getDrawable());
	}

	@Test
	public void remindersPageBelowTheLastShownAndRefreshFromTheTop() {
		// Eleven comments from user 2 on say 1, at minutes 10 to 20, plus the seeded "So cute"
		// give twelve reminders in all.
		for (int i = 0; i < 11; i++) {
			JsonObject c = new JsonObject();
			c.addProperty("id", server.nextId("comments", "id"));
			c.addProperty("say_id", "1");
			c.addProperty("user_id", "2");
			c.addProperty("text", "c" + i);
			c.addProperty("add_time", "2026-12-02 10:" + (10 + i) + ":00");
			server.table("comments").add(c);
		}
		logIn("1");
		RemindActivity a = Robolectric.buildActivity(RemindActivity.class).setup().get();
		// The first page holds ten, newest first (c10), and hasMore signals that more remain.
		waitFor(() -> a.adapter.getCount() == 10);
		assertEquals("c10", ((RemindData) a.adapter.getItem(0)).getText());
		assertTrue(a.hasMore);
		ListView list = rows(a);
		list.setSelection(list.getCount() - 2); // the last reminder: the footer below it can't be selected
		shadowOf(Looper.getMainLooper()).idle();
		// An idle scroll state at the list's end loads the next page. It adds the last two, oldest
		// "So cute" last, and hasMore turns false.
		a.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> a.adapter.getCount() == 12);
		assertEquals("So cute", ((RemindData) a.adapter.getItem(11)).getText());
		assertFalse(a.hasMore);
		// A refresh reloads from the top, so the adapter drops back to one page of ten.
		a.onRefresh();
		waitFor(() -> a.adapter.getCount() == 10);
	}
}
