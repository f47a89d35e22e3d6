package com.briviza.mobile.weiquan.actions;

import static org.junit.Assert.*;

import android.content.Context;

import com.briviza.mobile.weiquan.adapter.QuanItemAdapter3;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the shared own classes that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedUserLoadsBackUntilCleared() {
		User user = new User();
		user.setUser_id("7");
		user.setNick_name("Ann");
		HistoryUtils.saveUser(context, user);
		assertEquals("Ann", HistoryUtils.loadUser(context).getNick_name());
		HistoryUtils.clearUser(context);
		assertNull(HistoryUtils.loadUser(context));
	}

	@Test
	public void searchHistoryKeepsNewestFirstOnceEach() {
		for (String word : new String[] { "a", "b", "a" })
			HistoryUtils.addHistory(context, word);
		assertEquals(Arrays.asList("a", "b"), HistoryUtils.getHistory(context));
		for (int i = 0; i < 12; i++)
			HistoryUtils.addHistory(context, "w" + i);
		assertEquals(10, HistoryUtils.getHistory(context).size());
		HistoryUtils.clearHistory(context);
		assertTrue(HistoryUtils.getHistory(context).isEmpty());
	}

	@Test
	public void adapterTitleRowAndItemLookup() {
		QuanItemAdapter3 adapter = new QuanItemAdapter3(context);
		assertEquals(0, adapter.getCount());
		List<QuanItemModel> says = new ArrayList<QuanItemModel>(Arrays.asList(new QuanItemModel(), new QuanItemModel()));
		adapter.setItems(says);
		// a title row comes first; items follow it; past the end there is no item
		assertEquals(3, adapter.getCount());
		assertEquals(0, adapter.getItemViewType(0));
		assertNull(adapter.getItem(0));
		assertSame(says.get(1), adapter.getItem(2));
		assertNull(adapter.getItem(3));
		adapter.setItems(null);
		assertEquals(2, adapter.getItemCount());
		adapter.replaceItems(null);
		assertEquals(0, adapter.getItemCount());
	}

	@Test
	public void timeAgoByAge() {
		long now = System.currentTimeMillis();
		assertEquals("2\u5c0f\u65f6\u524d", DateUtil.formatTimeAgo(DateUtil.format(now - 2 * 3600 * 1000L - 5000)));
		assertEquals("3\u5929\u524d", DateUtil.formatTimeAgo(DateUtil.format(now - 3 * 24 * 3600 * 1000L - 5000)));
		assertEquals("2020-01-02", DateUtil.formatTimeAgo("2020-01-02 03:04:05"));
		assertEquals("", DateUtil.formatTimeAgo(DateUtil.format(now + 60000)));
		assertEquals("", DateUtil.formatTimeAgo("yesterday"));
		assertNull(DateUtil.parseDate("yesterday"));
		assertEquals(2, DateUtil.getDateField("2020-03-02 03:04:05", java.util.Calendar.MONTH));
	}
}
