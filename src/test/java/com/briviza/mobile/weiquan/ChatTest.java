/*
 * Runs the chat screens under Robolectric against an in-process ChatServer with two users: Ann
 * ("1"), logged in to the app and so to chat, and Bob ("2"), a separate EMChatManager that sends,
 * acknowledges and reads. Each test starts from a reset server and a fresh ChatManager, and idle
 * runs queued main-looper work so messages and callbacks arrive before assertions. row renders one
 * list row fresh as "content|status" for comparison.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.chat.ChatActivity;
import com.briviza.mobile.weiquan.chat.ChatManager;
import com.briviza.mobile.weiquan.chat.GroupDetailsActivity;
import com.briviza.mobile.weiquan.chat.ShowBigImage;
import com.briviza.mobile.weiquan.chat.ShowNormalFileActivity;
import com.easemob.chat.ChatServer;
import com.easemob.chat.ChatType;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class ChatTest extends ServerTest {
	AppContext app;
	EMChatManager bob;

	// test mode on after the start, then the chat setup onCreate runs in test mode; ann (1) logs in to the app and so to chat, bob (2) on his own device
	@Before
	public void logIn() {
		// Resetting the server and clearing ChatManager's static instance keeps one test's
		// conversations and singleton out of the next.
		app = (AppContext) RuntimeEnvironment.getApplication();
		ChatServer.reset();
		ReflectionHelpers.setStaticField(ChatManager.class, "instance", null);
		ApiUrls.setTestMode(true);
		ReflectionHelpers.callInstanceMethod(app, "initChatSdk");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.account_login)).setText("ann");
		((EditText) login.findViewById(R.id.password_login)).setText("secret1");
		login.findViewById(R.id.login_next).performClick();
		// Chat setup depends on the app login, so Bob logs in only after Ann is in.
		waitFor(app::isLoggedIn);
		bob = new EMChatManager();
		bob.login("2", "pw", null);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the sent message so tests can check its acknowledgement afterwards.
	 */
	EMMessage bobSends(String to, ChatType type, String text) {
		EMMessage m = new EMMessage();
		m.to = new EMContact(to);
		m.chatType = type;
		m.text = text;
		bob.sendMessage(m, null);
		idle();
		return m;
	}

	/**
	 * extra is "userId" or "groupId"; the tests pass chatType 1 for a single chat and 2 for a
	 * group.
	 */
	ChatActivity open(String extra, String id, int type) {
		return Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra(extra, id).putExtra("chatType", type)).setup().get();
	}

	/**
	 * Each call builds the row with a null convertView, so it reflects the adapter's current data;
	 * incoming rows have an empty status, e.g. "hi ann|".
	 */
	static String row(Activity a, int i) {
		ListView list = a.findViewById(R.id.chat_list);
		View v = list.getAdapter().getView(i, null, list);
		return ((TextView) v.findViewById(R.id.chat_msg_content)).getText() + "|" + ((TextView) v.findViewById(R.id.chat_msg_status)).getText();
	}

	@Test
	public void textBothWaysWithReceipts() {
		ChatActivity chat = open("userId", "2", 1);
		EMMessage hi = bobSends("1", ChatType.Chat, "hi ann");
		assertEquals("hi ann|", row(chat, 0));
		idle();
		assertTrue(hi.isAcked);
		((EditText) chat.findViewById(R.id.chat_input)).setText("hi bob");
		chat.findViewById(R.id.chat_send).performClick();
		idle();
		assertEquals("hi bob", bob.getConversation("1").getAllMessages().get(1).text);
		assertEquals("hi bob|已送达", row(chat, 1));
		bob.ackMessageRead("1", bob.getConversation("1").getAllMessages().get(1).msgId);
		idle();
		assertEquals("hi bob|已读", row(chat, 1));
	}

	@Test
	public void readReceiptWithNoChatOpen() {
		ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("userId", "2")).setup();
		((EditText) c.get().findViewById(R.id.chat_input)).setText("x");
		c.get().findViewById(R.id.chat_send).performClick();
		idle();
		c.pause().stop().destroy();
		EMMessage sent = EMChatManager.getInstance().getConversation("2").getAllMessages().get(0);
		bob.ackMessageRead("1", sent.msgId);
		idle();
		assertTrue(sent.isAcked);
	}

	@Test
	public void notificationOpensTheChat() {
		// The notification's content intent is opened as a chat and must point at Bob's
		// conversation.
		bobSends("1", ChatType.Chat, "are you there?");
		Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent).getSavedIntent();
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
		assertEquals("2", chat.getIntent().getStringExtra("userId"));
		assertEquals("are you there?|", row(chat, 0));
	}

	@Test
	public void expressions() {
		ChatActivity chat = open("userId", "2", 1);
		chat.findViewById(R.id.chat_emoticons_normal).performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_more).getVisibility());
		GridView grid = chat.findViewById(R.id.chat_expressions);
		EditText input = chat.findViewById(R.id.chat_input);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 1, 1);
		assertEquals("[):][:D]", input.getText().toString());
		assertEquals(2, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
		grid.performItemClick(null, grid.getCount() - 1, 0);
		assertEquals("[):]", input.getText().toString());
		chat.findViewById(R.id.chat_emoticons_checked).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.chat_more).getVisibility());
		chat.findViewById(R.id.chat_send).performClick();
		idle();
		assertEquals("[):]", bob.getConversation("1").getAllMessages().get(0).text);
		// Codes in incoming text are also drawn as images, one span here at row 1.
		bobSends("1", ChatType.Chat, "ok [;)]");
		ListView list = chat.findViewById(R.id.chat_list);
		TextView text = list.getAdapter().getView(1, null, list).findViewById(R.id.chat_msg_content);
		assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
	}

	@Test
	public void imageDownloadsAndShowsBig() throws Exception {
		ChatActivity chat = open("userId", "2", 1);
		File png = File.createTempFile("cat", ".png");
		Files.write(png.toPath(), getClass().getResourceAsStream("/server/img.png").readAllBytes());
		EMMessage m = new EMMessage();
		m.to = new EMContact("1");
		m.type = EMMessage.Type.IMAGE;
		m.body = new FileMessageBody(png, 0);
		bob.sendMessage(m, null);
		idle();
		ListView list = chat.findViewById(R.id.chat_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.chat_msg_image).performClick();
		Intent big = shadowOf(chat).getNextStartedActivity();
		ShowBigImage show = Robolectric.buildActivity(ShowBigImage.class, big).setup().get();
		waitFor(() -> ReflectionHelpers.<Boolean>getField(show, "imageLoaded"));
		assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(new File(big.getStringExtra("localpath")).toPath()));
	}

	@Test
	public void voiceIsRecordedAndSent() throws Exception {
		// Permissions are granted and external storage is reported as mounted before the chat
		// opens.
		grantOnInstall();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChatActivity chat = open("userId", "2", 1);
		chat.findViewById(R.id.chat_voice_mode).performClick();
		View talk = chat.findViewById(R.id.chat_press_to_speak);
		assertEquals(View.VISIBLE, talk.getVisibility());
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Holding the talk button for 2 s of looper time yields a voice message of length 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
		EMMessage voice = bob.getConversation("1").getAllMessages().get(0);
		assertEquals(EMMessage.Type.VOICE, voice.type);
		assertEquals(2, voice.body.length);
	}

	@Test
	public void fileDownloadsAndOpens() throws Exception {
		// Tapping a file row opens a screen that downloads the file, finishes and starts a VIEW
		// intent on the local copy.
		ChatActivity chat = open("userId", "2", 1);
		File doc = File.createTempFile("notes", ".txt");
		Files.write(doc.toPath(), "meet at 5".getBytes());
		EMMessage m = new EMMessage();
		m.to = new EMContact("1");
		m.type = EMMessage.Type.FILE;
		m.body = new FileMessageBody(doc, 0);
		bob.sendMessage(m, null);
		idle();
		ListView list = chat.findViewById(R.id.chat_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.chat_msg_content).performClick();
		Activity show = Robolectric.buildActivity(ShowNormalFileActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
		waitFor(show::isFinishing);
		Intent view = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("meet at 5", new String(Files.readAllBytes(new File(view.getData().getPath()).toPath())));
	}

	@Test
	public void historyPagesIn() {
		for (int i = 0; i < 45; i++)
			bobSends("1", ChatType.Chat, "m" + i);
		ChatManager.getInstance(app).login("1");
		idle();
		ChatActivity chat = open("userId", "2", 1);
		ListView list = chat.findViewById(R.id.chat_list);
		// The chat first shows the newest 20 messages.
		assertEquals(20, list.getAdapter().getCount());
		// The list's scroll listener is read by reflection and called directly with an idle state
		// after jumping to the top.
		AbsListView.OnScrollListener pager = ReflectionHelpers.getField(list, "mOnScrollListener");
		// Each load at the top adds up to 20 older messages: 20 then 40, then 45, and a further
		// load at 45 adds nothing.
		for (int pages : new int[] {40, 45, 45}) {
			list.setSelection(0);
			idle();
			pager.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			assertEquals(pages, list.getAdapter().getCount());
		}
		// Row 0 is then the oldest message.
		assertEquals("m0|", row(chat, 0));
	}

	@Test
	public void groupDetailsAndLeaving() {
		ChatServer.get().createGroup("g1", "Cats", "1", "2", "9");
		ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("groupId", "g1").putExtra("chatType", 2)).setup();
		ChatActivity chat = c.get();
		bobSends("g1", ChatType.GroupChat, "hello group");
		assertEquals("hello group|", row(chat, 0));
		chat.findViewById(R.id.chat_group_details).performClick();
		Intent details = shadowOf(chat).getNextStartedActivity();
		GroupDetailsActivity group = Robolectric.buildActivity(GroupDetailsActivity.class, details).setup().get();
		GridView members = group.findViewById(R.id.group_members);
		waitFor(() -> members.getAdapter().getCount() == 3);
		assertEquals("Bob", ((TextView) members.getAdapter().getView(1, null, members).findViewById(R.id.group_item_text)).getText());
		// Ann's row, once her face has loaded, recycled for 9, who has no photo
		View row = members.getAdapter().getView(0, null, members);
		ImageView face = row.findViewById(R.id.button_avatar);
		waitFor(() -> { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); return face.getDrawable() != null && shadowOf(face.getDrawable()).getCreatedFromResId() != R.drawable.ic_default_avatar; }); // Picasso hands loads over in timed batches
		// Recycling Ann's loaded row for member 9 must reset the avatar to the default rather than
		// keep her face.
		members.getAdapter().getView(2, row, members);
		assertEquals(R.drawable.ic_default_avatar, shadowOf(face.getDrawable()).getCreatedFromResId());
		group.findViewById(R.id.group_leave).performClick();
		// The details screen's result is passed back to the chat, which closes; the server then
		// drops Ann from the group.
		shadowOf(chat).receiveResult(details, shadowOf(group).getResultCode(), null);
		assertTrue(chat.isFinishing());
		waitFor(() -> !ChatServer.get().members("g1").contains("1"));
	}

	@Test
	public void removedFromGroupClosesIt() {
		ChatServer.get().createGroup("g1", "Cats", "1", "2");
		ChatActivity chat = open("groupId", "g1", 2);
		ChatServer.get().removeMember("g1", "1");
		idle();
		assertTrue(chat.isFinishing());
	}

	@Test
	public void secondLoginKicksTheFirst() {
		new EMChatManager().login("1", com.briviza.mobile.weiquan.actions.HashUtil.md5("11"), null);
		idle();
		Intent tabs = shadowOf(app).getNextStartedActivity();
		assertEquals(MainTabsActivity.class.getName(), tabs.getComponent().getClassName());
		assertTrue(tabs.getBooleanExtra("conflict", false));
	}
}
