/*
 * Tests posting a say. A logged-in user adds a gallery photo and two tags and submits; the say is
 * then read back through a says list and its stored image fetched by URL, which must give the
 * uploaded bytes. Without a login, the post must fail, keeping the screen open with its text and
 * leaving the server's says unchanged.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

public class PostTest extends ServerTest {
	/**
	 * A bare User with only id 1 is enough to count as logged in.
	 */
	private static void logIn() {
		User user = new User();
		user.setUser_id("1");
		AppContext.getInstance().setUser(user);
	}

	/**
	 * Hosts the fragment in a bare FragmentActivity and commits it synchronously, so its views
	 * exist on return.
	 */
	private static FragmentActivity host(Fragment fragment) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		return host;
	}

	/**
	 * Opens the post screen, types the text and submits, returning without waiting for the
	 * request.
	 */
	private static PostActivity post(String text) {
		PostActivity a = Robolectric.buildActivity(PostActivity.class).setup().get();
		a.textEdit.setText(text);
		a.findViewById(R.id.post_submit).performClick();
		return a;
	}

	@Test
	public void aSayWithTwoTagsAndAPhotoShowsInTheTagsSays() throws Exception {
		logIn();
		Robolectric.buildActivity(MainTabsActivity.class).setup(); // brings the say tags
		// The tag list depends on the global model, so posting waits until it has loaded with its
		// two say tags.
		waitFor(() -> AppContext.getInstance().getGlobalModel() != null && AppContext.getInstance().getGlobalModel().getSay_tags().size() == 2);
		FragmentActivity mine = host(new MineFragment());
		mine.findViewById(R.id.mine_post).performClick();
		PostActivity a = Robolectric.buildActivity(PostActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();

		// the add cell takes its share of the row from the first layout on
		assertTrue(a.photoView.getChildAt(0).getWidth() > 0);
		a.photoView.getChildAt(0).performClick();
		// The add cell opens a dialog, and its second item starts an activity for a result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
		byte[] photo = { 1, 2, 3, 4, 5 };
		Uri uri = Uri.parse("content://media/1");
		// Reads of this content URI return the five photo bytes.
		shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
		shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
		// The photo adds one cell beside the add cell.
		assertEquals(2, a.photoView.getChildCount());
		a.tagList.performItemClick(null, 0, 1);
		a.tagList.performItemClick(null, 1, 2);
		a.textEdit.setText("Sunny day with my cat");
		a.findViewById(R.id.post_submit).performClick();
		waitFor(a::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		DetailFragment says = DetailFragment.newInstance(ApiUrls.getQuanId(), "2", "2");
		host(says);
		waitFor(() -> says.adapter.getCount() == 1);
		QuanItemModel say = says.adapter.getModelAt(0);
		assertEquals("Sunny day with my cat", say.getText());
		assertEquals("1", say.getUser_id());
		assertEquals(2, say.getTag().size());
		assertEquals(1, say.getImg().size());
		// The image URL the server stored must serve back exactly the bytes that were picked.
		try (InputStream in = new URL(say.getImg().get(0)).openStream()) {
			assertArrayEquals(photo, in.readAllBytes());
		}
	}

	@Test
	public void aFailedPostKeepsTheText() {
		PostActivity a = post("Hello all");
		// Without a login the toast shows the login-required text. The screen stays open with its
		// text, and the server still holds its three seeded says.
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertEquals("Hello all", a.textEdit.getText().toString());
		assertEquals(3, server.table("says").size());
	}
}
