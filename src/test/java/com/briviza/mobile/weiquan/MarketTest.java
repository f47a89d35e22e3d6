/*
 * Tests the market screens against the test server: the sale tab fragment, a type's grid screen,
 * the item list with its sort buttons and list/grid switch, the types page and an item's detail.
 * Paging is driven by laying a list out very tall and then reporting the idle scroll state to the
 * screen's listener. Adapter counts are awaited, pages come in tens, and item order is compared as
 * space-joined ids. Clicks are checked through the intent each one starts.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.comparator.AddTimeComparator;
import com.briviza.mobile.weiquan.comparator.PriceComparator;
import com.briviza.mobile.weiquan.comparator.PriceDescComparator;
import com.briviza.mobile.weiquan.comparator.WantbuyCountComparator;
import com.briviza.mobile.weiquan.widget.EmptyView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Comparator;
import java.util.List;

public class MarketTest extends ServerTest {
	/**
	 * Every screen opened here also gets an empty "market_list_word". The keyword check builds its
	 * screen from an intent with that extra replaced.
	 */
	private static <T extends Activity> T open(Class<T> type, String key, String value) {
		return Robolectric.buildActivity(type, new Intent().putExtra(key, value).putExtra("market_list_word", "")).setup().get();
	}

	/** Lays the list out tall enough to show its end and tells the screen's scroll listener, as the list does when it stops. */
	private static void scrollToEnd(AbsListView.OnScrollListener screen, ListView list) {
		// A 20000-pixel layout gets the last rows and footer laid out, so the listener sees the
		// end as reached.
		list.layout(0, 0, 480, 20000);
		screen.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/**
	 * Item ids joined by single spaces, so a whole order fits one assertion; for example, items
	 * 104 and 107 give "104 107".
	 */
	private static String ids(List<MarketBean> items) {
		StringBuilder sb = new StringBuilder();
		for (MarketBean b : items)
			sb.append(b.getId()).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Takes the EmptyView's second child as its text. The empty state counts only when both the
	 * view and that text are visible and the text equals the fixed string.
	 */
	private static boolean showsEmpty(EmptyView v) {
		TextView text = (TextView) v.getChildAt(1);
		return v.getVisibility() == View.VISIBLE && text.getVisibility() == View.VISIBLE && "暂无数据".equals(text.getText().toString());
	}

	/**
	 * Attaches a new MarketFragment synchronously and returns once its first page of ten items has
	 * loaded.
	 */
	private static MarketFragment saleTab(FragmentActivity host) {
		MarketFragment tab = new MarketFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		waitFor(() -> tab.marketAdapter.getItemCount() == 10);
		return tab;
	}

	@Test
	public void saleTabShowsRecommendationsAndNewestItems() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MarketFragment tab = saleTab(host);
		assertEquals(View.GONE, tab.emptyView.getVisibility());
		// Item 201 comes first, and scrolling to the end loads a second page of two.
		assertEquals("201", tab.marketAdapter.getItem(0).getId());
		ListView list = (ListView) host.findViewById(android.R.id.list);
		scrollToEnd(tab, list);
		waitFor(() -> tab.marketAdapter.getItemCount() == 12);
		// The list's first row holds the recommendation grid as its first child: three types, all
		// of them laid out.
		GridView recommend = (GridView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		assertEquals(3, recommend.getAdapter().getCount());
		assertEquals(3, recommend.getChildCount()); // both rows are laid out
		// Position 1 opens the grid screen for type id 2.
		recommend.performItemClick(null, 1, 1);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(MarketGridActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("market_type_id"));
	}

	@Test
	public void wantToBuyNeedsALoginThenCountsTheLike() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MarketFragment tab = saleTab(host);
		ListView list = (ListView) host.findViewById(android.R.id.list);
		list.layout(0, 0, 480, 20000);
		View want = list.findViewById(R.id.item_buy);
		// With no user set, the want-to-buy click opens the login screen instead.
		want.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		// A bare User with only id 1 is enough to count as logged in.
		User ann = new User();
		ann.setUser_id("1");
		AppContext.getInstance().setUser(ann);
		want.performClick();
		// The click raises the item's count to "1" and stores one like for item 201, while the
		// item count stays at ten.
		waitFor(() -> "1".equals(tab.marketAdapter.getItem(0).getWantbuy_count()));
		assertEquals(1, server.count("likes", "say_id", "201"));
		assertEquals(10, tab.marketAdapter.getItemCount());
	}

	@Test
	public void typeGridPagesAndItsNavOpensTheListThatSwitchesToAGrid() {
		MarketGridActivity a = open(MarketGridActivity.class, "market_type_id", "1");
		// A type's first page has ten items, and scrolling to the end adds one.
		waitFor(() -> a.todayHotAdapter.getItemCount() == 10);
		ListView list = (ListView) a.findViewById(android.R.id.list);
		scrollToEnd(a, list);
		waitFor(() -> a.todayHotAdapter.getItemCount() == 11);
		// the first section row holds the type's nav words; a word opens its list
		list.layout(0, 0, 480, 20000);
		View nav = list.findViewById(R.id.item_layout1);
		// The first nav word opens the item list with nav id 11.
		nav.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("11", next.getStringExtra("market_list_navid"));
		MarketListActivity l = Robolectric.buildActivity(MarketListActivity.class, next).setup().get();
		waitFor(() -> l.listAdapter.getItemCount() == 10);
		// The switch button shows the switcher's second child, the grid.
		l.findViewById(R.id.btn_other).performClick();
		assertEquals(1, ((android.widget.ViewSwitcher) l.findViewById(R.id.weiquan_switcher)).getDisplayedChild());
		ListView grid = (ListView) l.findViewById(R.id.weiquan_gridview).findViewById(android.R.id.list);
		scrollToEnd(l, grid);
		// Paging from the grid loads the eleventh item. The grid adapter shows it in 6 rows, which
		// fits two items per row (11 / 2 rounded up), and the list adapter gets the same 11 items.
		waitFor(() -> l.gridAdapter.getItemCount() == 11);
		assertEquals(6, l.gridAdapter.getCount());
		assertEquals(11, l.listAdapter.getItemCount());
		// each list keeps its own loading footer
		ListView first = (ListView) l.findViewById(R.id.weiquan_listview).findViewById(android.R.id.list);
		first.layout(0, 0, 480, 20000);
		// The last laid-out child of each list is its own, so each list's loading footer stays
		// with that list and is not moved into the other.
		assertEquals(first, first.getChildAt(first.getChildCount() - 1).getParent());
		assertEquals(grid, grid.getChildAt(grid.getChildCount() - 1).getParent());
		// a keyword, Chinese and with a space, finds its item
		server.find("market", "id", "105").addProperty("title", "老 铁壶");
		MarketListActivity k = Robolectric.buildActivity(MarketListActivity.class, next.putExtra("market_list_word", "老 铁壶")).setup().get();
		waitFor(() -> k.listAdapter.getItemCount() == 1);
		assertEquals("105", k.listAdapter.getItems().get(0).getId());
	}

	@Test
	public void itemsSortByPriceBothWaysWantToBuyAndAddTime() {
		MarketListActivity a = open(MarketListActivity.class, "market_list_navid", "11");
		waitFor(() -> a.listAdapter.getItemCount() == 10);
		// The initial order. The price button reverses it exactly here, and the hot button is
		// checked only on its first two ids.
		assertEquals("104 107 102 109 106 110 101 105 108 103", ids(a.listAdapter.getItems()));
		a.findViewById(R.id.btn_price).performClick();
		assertEquals("103 108 105 101 110 106 109 102 107 104", ids(a.listAdapter.getItems()));
		a.findViewById(R.id.btn_hot).performClick();
		assertTrue(ids(a.listAdapter.getItems()).startsWith("103 105 "));
		a.findViewById(R.id.btn_date).performClick();
		assertEquals("104 102 106 108 101 110 105 109 103 107", ids(a.listAdapter.getItems()));
		// The grid adapter keeps the same order as the list after sorting.
		assertEquals(ids(a.listAdapter.getItems()), ids(a.gridAdapter.getItems()));
		// an empty value sorts last from either side and equals another empty one
		MarketBean some = a.listAdapter.getItems().get(0), none = new MarketBean();
		// A raw Comparator array holds the four comparators so one loop can check each against the
		// same pair of items.
		for (Comparator c : new Comparator[] { new PriceComparator(), new PriceDescComparator(), new WantbuyCountComparator(), new AddTimeComparator() }) {
			assertEquals(1, c.compare(none, some));
			assertEquals(-1, c.compare(some, none));
			assertEquals(0, c.compare(none, new MarketBean()));
		}
	}

	@Test
	public void typesPageListsTypesAndOpensOne() {
		MarketTypeActivity a = Robolectric.buildActivity(MarketTypeActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.weiquan_gridview);
		// Three types load, and position 2 opens type id 3.
		waitFor(() -> grid.getAdapter().getCount() == 3);
		grid.performItemClick(null, 2, 2);
		assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("market_type_id"));
	}

	@Test
	public void emptyTypeShowsTheEmptyView() {
		// Type 3 has no items, so the screen must show its empty state.
		MarketGridActivity a = open(MarketGridActivity.class, "market_type_id", "3");
		waitFor(() -> showsEmpty(a.emptyView));
	}

	@Test
	public void detailShowsImagesCommentsRecommendationsAndBuys() {
		MarketDetailActivity a = open(MarketDetailActivity.class, "market_detail_id", "101");
		// The detail layout becomes visible once the item has loaded, with two images in its
		// pager.
		waitFor(() -> a.findViewById(R.id.item_layout).getVisibility() == View.VISIBLE);
		assertEquals(2, ((android.support.v4.view.ViewPager) a.findViewById(R.id.item_pager)).getAdapter().getCount());
		assertEquals("Red dress", ((TextView) a.findViewById(R.id.item_content)).getText().toString());
		// three comments come with the detail, the "more" row loads them all
		View more = a.findViewById(R.id.item_more_comment);
		assertEquals(4, a.commentView.getChildCount());
		assertEquals(View.VISIBLE, more.getVisibility());
		// Clicking "more" loads the rest, leaving five children in the comment view, and the row
		// hides.
		more.performClick();
		waitFor(() -> a.commentView.getChildCount() == 5);
		assertEquals(View.GONE, more.getVisibility());
		// The recycler's first child holds four recommended items, and the first opens item 102.
		ViewGroup recommended = (ViewGroup) ((ViewGroup) a.findViewById(R.id.item_recyclerview)).getChildAt(0);
		assertEquals(4, recommended.getChildCount());
		recommended.getChildAt(0).performClick();
		assertEquals("102", shadowOf(a).getNextStartedActivity().getStringExtra("market_detail_id"));
		// Buying opens a VIEW intent on the server's page for item 101.
		a.findViewById(R.id.item_now_buy).performClick();
		Intent buy = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals(server.base + "/item/101", buy.getDataString());
		a.findViewById(R.id.item_share_sns).performClick();
		// Sharing starts a chooser whose wrapped intent carries text containing the item's link.
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/item/101"));
	}
}
