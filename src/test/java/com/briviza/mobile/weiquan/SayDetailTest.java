/*
 * Drives DetailActivity, CommentActivity and PhotoGalleryActivity against the shared ApiServer,
 * which ServerTest reseeds before every test, and checks both what the screens show and what the
 * server's tables hold afterwards. A test logs a user in when it needs one, opens the screen
 * through the same AppUtils call the app uses, and then waits on the main looper with waitFor
 * until the asynchronous replies have been handled. The gallery tests also move the Robolectric
 * clock forward, so that delayed image batches and the zoom animation actually run.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class SayDetailTest extends ServerTest {
	/**
	 * The user is set both in AppContext memory and in saved history, so code that reads either
	 * place sees the same login; the nick name is read from the seeded users table, so the id must
	 * exist there.
	 */
	private static void logIn(String id) {
		User user = new User();
		user.setUser_id(id);
		user.setNick_name(server.find("users", "user_id", id).get("nick_name").getAsString());
		AppContext.getInstance().setUser(user);
		HistoryUtils.saveUser(AppContext.getInstance(), user);
	}

	/** Opens the say the way the app does and waits for it and its first comment page. */
	private static DetailActivity open(String sayId) {
		Application app = RuntimeEnvironment.getApplication();
		AppUtils.openDetail(app, sayId, false);
		// AppUtils.openDetail only records a started intent on the application's shadow; building
		// the activity from that exact intent keeps the extras the app put in it, and setup runs
		// create, start and resume.
		DetailActivity a = Robolectric.buildActivity(DetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// quanDetail alone is not enough, because the loading view stays up until the first
		// comment page has been handled as well.
		waitFor(() -> a.quanDetail != null && a.loadingView.getVisibility() == View.GONE);
		return a;
	}

	/**
	 * Reads the count from the server's comments table, so the tests check what was stored and not
	 * only what the list shows.
	 */
	private static int comments(String sayId) {
		return server.count("comments", "say_id", sayId);
	}

	@Test
	public void showsTheSayAndItsCommentsPageByPage() {
		// Ten clones of comment 1 give say 1 eleven comments, one more than the first page of ten,
		// so a second page is needed.
		for (int i = 0; i < 10; i++) {
			// deepCopy leaves the seed row untouched; giving each copy a fresh id makes it a
			// separate row.
			JsonObject c = server.find("comments", "id", "1").deepCopy();
			c.addProperty("id", server.nextId("comments", "id"));
			server.table("comments").add(c);
		}
		DetailActivity a = open("1");
		assertEquals("My cat sleeps all day", a.detailHeader.getImgItem(0).getText());
		assertEquals(2 + 1 + 10, a.adapter.getCount()); // text, image, likes header, first page
		assertTrue(a.hasMore);
		// Positions 0 to 2 are the header rows, so 3 is the first comment; passing that view as
		// convertView for position 4 checks that the adapter rebinds it instead of inflating a new
		// one.
		View row = a.adapter.getView(3, null, a.listView);
		assertSame(row, a.adapter.getView(4, row, a.listView)); // a comment row is reused for the next comment
		// Selecting past the end scrolls the list to the bottom, which requests the next page;
		// once the eleventh comment arrives, no rows are left and hasMore turns false.
		a.listView.setSelection(a.adapter.getCount());
		waitFor(() -> a.comments.getCount() == 11);
		assertFalse(a.hasMore);
	}

	@Test
	public void commentsFromTheDetailBoxAndFromTheCommentScreen() {
		logIn("2");
		DetailActivity a = open("1");
		a.findViewById(R.id.detail_comment_btn).performClick();
		assertEquals(View.VISIBLE, a.commentLayout.getVisibility());
		a.commentEdit.setText("Lovely");
		a.findViewById(R.id.detail_comment_send).performClick();
		// The count is two because say 1 starts with one seeded comment; the server table is
		// checked as well, so a row added only locally would fail the test.
		waitFor(() -> a.comments.getCount() == 2);
		assertEquals("Lovely", a.comments.getItem(1).getText());
		assertEquals(2, comments("1"));

		// The second route: a comment sent on say 3 from CommentActivity, which closes itself
		// after success and shows the success toast.
		CommentActivity c = openComment("Me too");
		waitFor(c::isFinishing);
		assertEquals(1, comments("3"));
		assertEquals(c.getString(R.string.weiquan_comment_success), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns right after tapping send without waiting, so each caller waits for the outcome it
	 * expects.
	 */
	private static CommentActivity openComment(String text) {
		Application app = RuntimeEnvironment.getApplication();
		AppUtils.openComment(app, "1", "3", "2");
		CommentActivity c = Robolectric.buildActivity(CommentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		((EditText) c.findViewById(R.id.comment_edit)).setText(text);
		c.findViewById(R.id.weiquan_titlebar_otherbtn).performClick();
		return c;
	}

	@Test
	public void anEmptyCommentIsRefused() {
		logIn("1");
		CommentActivity c = openComment("");
		// The hint text comes back as a toast and the screen stays open; waitFor is needed because
		// the toast can be posted through the looper.
		waitFor(() -> c.getString(R.string.detail_comment_hint).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(c.isFinishing());
		// A real touch on the window is used here, not performClick, so the title bar's own touch
		// handling is exercised.
		tapBack(c); // back closes, and does not send
		assertTrue(c.isFinishing());
		assertEquals(0, comments("3"));
	}

	@Test
	public void likesThenUnlikes() {
		logIn("2");
		DetailActivity a = open("1");
		// User 2 is logged in and does not own say 1, so the more button, which deletes, is
		// hidden.
		assertEquals(View.GONE, a.findViewById(R.id.weiquan_titlebar_morebtn).getVisibility()); // not bob's say
		a.likeButton.performClick();
		waitFor(a.likeButton::isSelected);
		assertEquals(1, server.count("likes", "user_id", "2"));
		assertEquals(a.getString(R.string.detail_like_number_text, 1), ((android.widget.TextView) a.listView.findViewById(R.id.detail_like_number)).getText());
		// a header inflated anew (the list rebuilt its views) shows the liker too
		View header = a.detailHeader.getView(a.detailHeader.getCount() - 1, null, a.listView);
		assertEquals(1, ((GridView) header.findViewById(R.id.details_like_gridview)).getAdapter().getCount());
		a.likeButton.performClick();
		waitFor(() -> !a.likeButton.isSelected());
		assertEquals(0, server.count("likes", "user_id", "2"));
		// Unliking updates the cached detail model's is_like field too, not only the button's
		// state.
		assertEquals("2", a.quanDetail.getIs_like());
	}

	/** Taps the window where the title bar's back button is drawn, a quarter of its width in. */
	private static void tapBack(Activity a) {
		// Hit testing starts from the decor view, so the tap point is worked out in window
		// coordinates; for a 48 by 48 button at (0, 24), x = 12 and y = 48.
		View back = a.findViewById(R.id.weiquan_titlebar_leftbtn), root = a.getWindow().getDecorView();
		int[] at = new int[2];
		back.getLocationInWindow(at);
		float x = at[0] + back.getWidth() / 4f, y = at[1] + back.getHeight() / 2f;
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Idling lets any click posted during the UP event run before the caller checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deletesOwnSay() {
		// User 1 owns say 1, so the more button is shown and deletes the say; the first opening
		// checks that back alone deletes nothing.
		logIn("1");
		DetailActivity shown = open("1");
		tapBack(shown); // back only closes
		assertTrue(shown.isFinishing());
		DetailActivity a = open("1");
		a.findViewById(R.id.weiquan_titlebar_morebtn).performClick();
		waitFor(a::isFinishing);
		assertNull(server.find("says", "id", "1"));
	}

	@Test
	public void galleryOpensAtTheTappedImage() {
		// A second image is added before the screen opens, so the header has two image rows
		// between the text and the likes.
		server.find("says", "id", "1").getAsJsonArray("img").add(server.base + "/img/s2.png");
		DetailActivity a = open("1");
		// List child 2 is the second image row; the intent must carry the full list in order plus
		// index 1.
		a.listView.getChildAt(2).findViewById(R.id.details_content_layout).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Arrays.asList(server.base + "/img/s1.png", server.base + "/img/s2.png"), intent.getSerializableExtra("images"));
		PhotoGalleryActivity g = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
		assertEquals(1, ((ViewPager) g.findViewById(R.id.gallery_pager)).getCurrentItem());
		waitForImage(g);
		// shown anew with the second image bound first (the list scrolled down): it still opens at 1
		a.showDetail(a.quanDetail);
		a.detailHeader.getView(2, null, a.listView).findViewById(R.id.details_content_layout).performClick();
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("index", -1));
	}

	@Test
	public void aDoubleTapZoomsTheImageWhichThenDragsOnlyToItsEdge() {
		// A single-image gallery is started directly; with no index extra it opens at the first
		// page.
		Intent intent = new Intent().putExtra("images", new ArrayList<String>(Arrays.asList(server.base + "/img/a.png")));
		PhotoGalleryActivity g = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
		waitForImage(g);
		View image = g.findViewById(R.id.gallery_image);
		// Scale X of the image matrix right after loading, which is the fit scale the zoom
		// multiplies.
		float before = scaleAndLeft(image)[0];
		// Two 50 ms taps with their downs 100 ms apart, well inside the platform's double-tap
		// timeout, so they count as one double tap.
		long t = SystemClock.uptimeMillis();
		touch(image, t, t, MotionEvent.ACTION_DOWN, 10);
		touch(image, t, t + 50, MotionEvent.ACTION_UP, 10);
		touch(image, t + 100, t + 100, MotionEvent.ACTION_DOWN, 10);
		touch(image, t + 100, t + 150, MotionEvent.ACTION_UP, 10);
		// Twenty-five 16 ms steps move the clock 400 ms, idling after each step so that every
		// posted animation frame runs.
		for (int i = 0; i < 25; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3 * before, scaleAndLeft(image)[0], 0.01);
		t = SystemClock.uptimeMillis();
		// Dragging from x 10 to x 5000 would pull the image far to the right; the translation must
		// stop at 0.
		touch(image, t, t, MotionEvent.ACTION_DOWN, 10);
		touch(image, t, t + 50, MotionEvent.ACTION_MOVE, 5000);
		assertEquals(0, scaleAndLeft(image)[1], 0.01); // its left edge stops at the view's
	}

	/** Picasso hands its loads over in timed batches, so the clock moves on while waiting. */
	private static void waitForImage(PhotoGalleryActivity g) {
		// Each poll moves the clock 20 ms before checking, because waitFor only idles the looper
		// and never advances time.
		waitFor(() -> {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			return g.findViewById(R.id.gallery_progress).getVisibility() == View.GONE;
		});
	}

	private static void touch(View v, long down, long at, int action, float x) {
		// Down time and event time are given separately so gesture detection sees real durations;
		// y is always 10.
		v.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, 10, 0));
	}

	private static float[] scaleAndLeft(View image) {
		// The image matrix's nine values in row-major order; the MSCALE_X and MTRANS_X constants
		// pick out the ones needed.
		float[] m = new float[9];
		((ImageView) image).getImageMatrix().getValues(m);
		return new float[] { m[Matrix.MSCALE_X], m[Matrix.MTRANS_X] };
	}

	@Test
	public void aFailedDetailRequestShowsTheServerMessage() {
		Application app = RuntimeEnvironment.getApplication();
		// Say 99 is not seeded, so the request fails and the toast must show the error text the
		// server sent, while quanDetail stays null.
		AppUtils.openDetail(app, "99", false);
		DetailActivity a = Robolectric.buildActivity(DetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		waitFor(() -> "说说不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(a.quanDetail);
	}
}
