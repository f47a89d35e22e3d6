/*
 * Drives the tag screens under Robolectric against the server inherited from ServerTest: the tab
 * host a tag push opens, a tag's quans, its says paged in, liked and shared, photo-row reuse,
 * following a quan, and a list's error and empty views. Fragments are shown in a bare
 * FragmentActivity via host(), and checks that wait on a network answer poll with waitFor. Tests
 * that stop the server start a new one in a finally block and then call
 * ApiUrls.setDebugMode(false).
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

public class TagPagesTest extends ServerTest {

	/**
	 * Adds the fragment over the content view and runs the transaction at once, so its views exist
	 * when this returns; a bare commit would only run on a later pass of the main looper.
	 */
	private FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		return activity;
	}

	/**
	 * Makes a user with id 1 current without the login screen; the follow check below expects rows
	 * carrying that id.
	 */
	private static void login() {
		User user = new User();
		user.setUser_id("1");
		AppContext.getInstance().setUser(user);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Lays the list out tall enough to show every row. */
	private static void layout(View view) {
		// Exact specs force a measure and layout now, so the ListView builds a child for each row
		// and getChildAt can return it.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 20000);
	}

	@Test
	public void tagsAreShownAsTabsAndSelectable() {
		// a tag push starts the app: its tag is kept until the tags have come
		ActivityController<MainTabsActivity> first = Robolectric.buildActivity(MainTabsActivity.class,
				new Intent().putExtra("push_type", 1).putExtra("tagId", "2")).setup();
		waitFor(() -> AppUtils.readObject("tag.data") != null);
		// Tag 2 moves the outer pager to position 1, the middle tab, and the home pager inside it
		// to position 1 as well.
		assertEquals(1, ((ViewPager) first.get().findViewById(R.id.weiquan_pager)).getCurrentItem());
		assertEquals(1, ((ViewPager) first.get().findViewById(R.id.weiquan_home_pager)).getCurrentItem());
		first.pause().stop().destroy();
		// a later start shows the cached tags first
		MainTabsActivity activity = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
		View indicator = activity.findViewById(R.id.weiquan_tab_indicator);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) indicator).getChildAt(0);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.weiquan_home_pager);
		waitFor(() -> tabs.getChildCount() == 2);
		assertEquals("Music", ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
		((View) indicator.getParent()).findViewById(R.id.weiquan_titlebar_rightbtn).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// with no middle tab, position 1 is the mine tab: a tag push leaves the tabs as they are
		ApiUrls.setQuanId("1");
		MainTabsActivity mineOnly = Robolectric.buildActivity(MainTabsActivity.class,
				new Intent().putExtra("push_type", 1).putExtra("tagId", "2")).setup().get();
		// Nothing is polled since no move is expected; idle runs the posted main-thread tasks, so
		// a wrong move would already show.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ViewPager) mineOnly.findViewById(R.id.weiquan_pager)).getCurrentItem());
	}

	/**
	 * Tag 1 is expected to hold a single quan, Cat lovers with id 1, and a click on it must pass
	 * that id as the quanId extra.
	 */
	@Test
	public void aTagShowsItsQuansAndOpensOne() {
		PlanetFragment fragment = PlanetFragment.newInstance("1");
		FragmentActivity activity = host(fragment);
		waitFor(() -> fragment.adapter.getCount() == 1);
		assertEquals("Cat lovers", fragment.adapter.getItem(0).getQuan_name());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		list.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(QuanListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra("quanId"));
	}

	@Test
	public void aTagsSaysComePageByPageAndCanBeLikedAndShared() {
		// Twelve says, ids 10 to 21, go to quan 1; the expected total of 14 means two more
		// matching says come from the server's own rows.
		for (int i = 10; i < 22; i++)
			server.table("says").add(JsonParser.parseString("{\"id\":\"" + i + "\",\"quan_id\":\"1\",\"user_id\":\"2\",\"title\":\"t" + i
					+ "\",\"text\":\"x\",\"add_time\":\"2026-12-04 10:00:00\",\"img\":[],\"tag\":[{\"id\":\"1\",\"text\":\"Daily\"}]}"));
		login();
		DetailFragment fragment = DetailFragment.newInstance("1", "2", "1");
		FragmentActivity activity = host(fragment);
		waitFor(() -> fragment.adapter.getCount() == 10);
		assertEquals("t21", fragment.adapter.getModelAt(0).getTitle());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		layout(list);
		// State 0 is SCROLL_STATE_IDLE; with every row laid out, the fragment is expected to see
		// the end and fetch the next page, the last 4 of 14 after the first 10.
		fragment.onScrollStateChanged(list, 0);
		waitFor(() -> fragment.adapter.getCount() == 14);
		assertFalse(fragment.hasMore);

		TextView love = (TextView) list.getChildAt(0).findViewById(R.id.loveBtn);
		assertNotNull(((TextView) list.getChildAt(0).findViewById(R.id.commentBtn)).getCompoundDrawables()[0]);
		// For a state-list background, getCurrent is the drawable picked for the present state, so
		// this reference shows whether liking changed it.
		Drawable unliked = love.getBackground().getCurrent();
		love.performClick();
		waitFor(() -> server.table("likes").size() == 1);
		// Laying out again lets the list rebind its rows after the adapter changed; the wait needs
		// both the selected state and a count of 1.
		layout(list);
		waitFor(() -> love.isSelected() && "1".equals(love.getText().toString()));
		assertNotSame(unliked, love.getBackground().getCurrent()); // a liked row looks liked
		love.performClick();
		waitFor(() -> server.table("likes").size() == 0);
		// a say is shared from its row
		list.getChildAt(0).findViewById(R.id.shareBtn).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the say's text, x, followed directly by the server base and /say/21,
		// with no separator.
		assertEquals("x" + server.base + "/say/21", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * A row that showed a picture is bound to a say without one, and its photo must then show no
	 * picture.
	 */
	@Test
	public void aReusedPhotoRowShowsNoOtherSaysPicture() {
		DetailFragment fragment = DetailFragment.newInstance("1", "3", "1"); // photo rows: says 3 and 1
		FragmentActivity activity = host(fragment);
		waitFor(() -> fragment.adapter.getCount() == 2);
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		layout(list);
		// Child indexes count header views first, so the header count plus 1 gives the row of the
		// second item.
		View row = list.getChildAt(list.getHeaderViewsCount() + 1);
		ImageView photo = (ImageView) row.findViewById(R.id.photoImg);
		// Waits for the picture first, so the false below comes from rebinding and not from a load
		// still pending.
		waitFor(() -> IndexTest.picture(photo));
		fragment.adapter.getView(0, row, list); // say 3, which has no picture, as the list reuses the row on a scroll
		assertFalse(IndexTest.picture(photo));
	}

	/**
	 * Each step waits for the notice button to be enabled again, taken as the end of the request;
	 * the notice text then offers the other action.
	 */
	@Test
	public void followThenUnfollowAQuan() throws Exception {
		login();
		QuanListActivity activity = Robolectric.buildActivity(QuanListActivity.class,
				new Intent().putExtra("quanId", "1")).setup().get();
		waitFor(() -> activity.noticeButton.isEnabled());
		assertEquals("Cat lovers", text(activity.getWindow().getDecorView(), R.id.quan_name));
		assertEquals(activity.getString(R.string.detail_add_notice), activity.noticeText.getText().toString());
		activity.noticeButton.performClick();
		waitFor(() -> activity.noticeButton.isEnabled());
		assertEquals(activity.getString(R.string.detail_delete_notice), activity.noticeText.getText().toString());
		JsonObject follow = server.table("follows").get(0).getAsJsonObject();
		assertEquals("1", follow.get("user_id").getAsString());
		assertEquals("1", follow.get("quan_id").getAsString());
		activity.noticeButton.performClick();
		waitFor(() -> activity.noticeButton.isEnabled());
		assertEquals(activity.getString(R.string.detail_add_notice), activity.noticeText.getText().toString());
		assertEquals(0, server.table("follows").size());
		server.stop(); // a follow that fails on the network can be tried again
		try {
			activity.noticeButton.performClick();
			waitFor(() -> activity.noticeButton.isEnabled());
		} finally {
			server = ApiServer.start();
			ApiUrls.setDebugMode(false);
		}
	}

	@Test
	public void followNeedsALogin() {
		QuanListActivity activity = Robolectric.buildActivity(QuanListActivity.class,
				new Intent().putExtra("quanId", "1")).setup().get();
		waitFor(() -> activity.noticeButton.isEnabled());
		activity.noticeButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, server.table("follows").size());
	}

	@Test
	public void aFailedListShowsTheErrorViewAndRetries() throws Exception {
		server.stop();
		PlanetFragment fragment = PlanetFragment.newInstance("1");
		host(fragment);
		TextView message = (TextView) fragment.emptyView.getChildAt(1);
		try {
			waitFor(() -> message.getVisibility() == View.VISIBLE);
			assertEquals("加载失败，点击重试", message.getText().toString());
		} finally {
			server = ApiServer.start();
			ApiUrls.setDebugMode(false); // the app reads the new server's address
		}
		// With the server back, a click on the message reloads; tag 1's one quan must arrive and
		// the empty view be hidden.
		message.performClick();
		waitFor(() -> fragment.adapter.getCount() == 1);
		assertEquals(View.GONE, fragment.emptyView.getVisibility());
	}

	@Test
	public void aTagWithoutQuansShowsTheEmptyView() {
		PlanetFragment fragment = PlanetFragment.newInstance("9");
		host(fragment);
		TextView message = (TextView) fragment.emptyView.getChildAt(1);
		waitFor(() -> message.getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", message.getText().toString());
	}
}
