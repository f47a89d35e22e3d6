package com.briviza.mobile.weiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.ClassFragmentPagerAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import server.ApiServer;

public class IndexTest extends ServerTest {

	/**
	 * setup() runs the whole create-to-resume cycle, so the tabs, pager and index fragment exist
	 * when this returns.
	 */
	private static MainTabsActivity start(Intent intent) {
		return Robolectric.buildActivity(MainTabsActivity.class, intent).setup().get();
	}

	private static IndexFragment index(MainTabsActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.weiquan_pager);
		// The index fragment must stay page 0 of the main pager; if the page order changes, this
		// cast fails.
		return (IndexFragment) ((ClassFragmentPagerAdapter) pager.getAdapter()).getFragment(0);
	}

	/** The shown TextView under root with this text, or null. */
	static TextView text(View root, String text) {
		// Only shown views match, so text on a hidden tab page or a gone state view is never
		// found. The search is depth-first and returns the first match in child order.
		if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString()))
			return (TextView) root;
		// A view that is not a group ends the loop at once and yields null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView found = text(((ViewGroup) root).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void startShowsTabsIndexAndGlobalData() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
		MainTabsActivity activity = start(null);
		assertEquals(3, ((ViewGroup) activity.findViewById(R.id.weiquan_maintab_view)).getChildCount());
		IndexFragment index = index(activity);
		// The section list and the global model load separately; waiting on only one of them would
		// race the asserts below.
		waitFor(() -> text(index.getView(), "Hot today") != null
				&& AppContext.getInstance().getGlobalModel() != null);
		// the banner is the list header; type list, hot today, circles, masters and new says the sections
		assertEquals(5, index.adapter.getCount());
		assertEquals(3, index.adapter.getItem(4).getmNewSay().size());
		assertNotNull(text(index.getView(), "Daily"));
		assertEquals("Music", AppContext.getInstance().getGlobalModel().getNav_tags().get(1).getText());
		assertEquals("song", ((GlobalModel) AppUtils.readObject("root.data")).getHot_key().get(1));
	}

	@Test
	public void indexRowsOpenTheirItemsAndMoreListsTheModule() {
		JsonArray hot = server.find("index", "module_id", "4").getAsJsonArray("data");
		// Adds ids 3 to 12 to the hot module, so the more screen has twelve items and must page to
		// reach them all.
		for (int i = 3; i <= 12; i++)
			hot.add(JsonParser.parseString("{\"id\": \"" + i + "\", \"name\": \"hot " + i + "\", \"index_type\": \"say\"}"));
		MainTabsActivity activity = start(null);
		IndexFragment index = index(activity);
		waitFor(() -> text(index.getView(), "Hot today") != null);
		ViewPager banner = (ViewPager) index.getView().findViewById(R.id.item_pager);
		assertEquals(2, banner.getAdapter().getCount());
		// the support library wraps each page's view in a frame
		((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
		// getNextStartedActivity removes the intent it returns, so each check sees only the screen
		// its own click started.
		Intent quan = shadowOf(activity).getNextStartedActivity();
		assertEquals(QuanListActivity.class.getName(), quan.getComponent().getClassName());
		assertEquals("1", quan.getStringExtra("quanId"));

		((View) text(index.getView(), "Hot today").getParent()).findViewById(R.id.item_more).performClick();
		// The more button is looked up within the "Hot today" title row, since every section row
		// has its own.
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals("4", more.getStringExtra("module_id"));
		// the masters' section (after the banner header and three sections) has its title row at position 0
		((ListView) index.getView().findViewById(android.R.id.list)).setSelection(4);
		// Idling lets the list lay out the rows for the new selection before they are searched.
		shadowOf(Looper.getMainLooper()).idle();
		View row = (View) text(index.getView(), "ann").getParent().getParent();
		((ListView) row.getParent()).performItemClick(row, 1, 0);
		// Position 1 is ann's row, just below the section's title row.
		assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
		IndexMoreActivity moreActivity = Robolectric.buildActivity(IndexMoreActivity.class, more).setup().get();
		View root = moreActivity.getWindow().getDecorView();
		waitFor(() -> text(root, "Guitar club") != null);
		assertNotNull(text(root, "My cat"));
		assertEquals(View.GONE, moreActivity.stateView.getVisibility());
		// the seed does not mark the module: the server tells that a second page remains
		ListView list = ((PullToRefreshListView) moreActivity.findViewById(R.id.weiquan_listview)).getRefreshableView();
		list.setSelection(list.getCount() - 2); // the last row: the footer takes no selection
		shadowOf(Looper.getMainLooper()).idle();
		// setSelection reports no scroll state, so the idle state is delivered by hand to trigger
		// the next page.
		moreActivity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> list.getCount() == 7); // the twelve items in rows of two, and the footer
	}

	/** Whether Picasso has put a loaded picture, not a placeholder, in the view; its loads come in timed batches. */
	static boolean picture(ImageView view) {
		// Every call moves the clock 20 ms, so a waitFor loop over this lets Picasso's timed
		// batches reach the view.
		ShadowSystemClock.advanceBy(Duration.ofMillis(20));
		// A placeholder is a different drawable type, so only a finished load matches.
		return view.getDrawable() != null && "PicassoDrawable".equals(view.getDrawable().getClass().getSimpleName());
	}

	/** Binds the list's row of position from to position to, as the list does when it reuses the row on a scroll. */
	private static ImageView thirdImageAfterReuse(View textInList, int from, int to) {
		View v = textInList;
		// The text must lie inside a ListView; otherwise the walk climbs past the root and the
		// cast fails.
		while (!(v instanceof ListView))
			v = (View) v.getParent();
		ListView list = (ListView) v;
		View row = list.getChildAt(from);
		ImageView third = (ImageView) row.findViewById(R.id.item_image3);
		// The picture must be loaded before the rebind, or a false result afterwards would prove
		// nothing.
		waitFor(() -> picture(third));
		list.getAdapter().getView(to, row, list);
		return third;
	}

	@Test
	public void reusedMasterAndNewSayRowsShowNoOtherPicture() {
		// Adds two pictures to each of says 1 and 3, so their rows show more images than the rows
		// they are rebound to.
		JsonArray ann = server.find("says", "id", "1").getAsJsonArray("img"), bob = server.find("says", "id", "3").getAsJsonArray("img");
		for (String name : new String[] { "a", "b" }) {
			ann.add(server.base + "/img/" + name + "1.png");
			bob.add(server.base + "/img/" + name + "3.png");
		}
		IndexFragment index = index(start(null));
		waitFor(() -> text(index.getView(), "Hot today") != null);
		ListView sections = (ListView) index.getView().findViewById(android.R.id.list);
		sections.setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		// ann's row (three pictures) shows bob (two)
		assertFalse(picture(thirdImageAfterReuse(text(index.getView(), "ann"), 1, 2)));
		sections.setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		// say 1's row (three) shows say 3 (two)
		assertFalse(picture(thirdImageAfterReuse(text(index.getView(), "Cat toy"), 3, 1)));
	}

	@Test
	public void pushOnColdStartOpensTheSay() {
		MainTabsActivity activity = start(new Intent().putExtra("push_type", 2).putExtra("sayId", "2"));
		Intent say = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), say.getComponent().getClassName());
		assertEquals("2", say.getStringExtra("sayId"));
	}

	@Test
	public void failedIndexRequestShowsTheErrorView() throws Exception {
		// The index request fails with the server down; the finally block restarts the shared
		// server so later tests still have one.
		server.stop();
		try {
			IndexFragment index = index(start(null));
			waitFor(() -> text(index.stateView, "加载失败，点击重试") != null);
			// A failed load keeps no sections.
			assertEquals(0, index.adapter.getCount());
		} finally {
			server = ApiServer.start();
		}
	}
}
