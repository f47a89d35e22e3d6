/*
 * Covers search from end to end: SearchActivity with hot words, saved history and live
 * suggestions, SearchResultActivity listing matching says and quans with the word highlighted, and
 * SearchMoreActivity paging through one kind of result. Screens are started with "word" and "stp"
 * extras, and replies arriving through the app's Volley queue are awaited with waitFor.
 * lateSuggestions replays a reply for a word already shown, to check that suggestions are replaced
 * rather than added again.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ResponseHandler;
import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.adapter.CompatArrayAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.bean.GlobalModel;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.request.SuggestRequest;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIHistoryWords;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class SearchTest extends ServerTest {

	private static EditText edit(Activity a) {
		return (EditText) a.findViewById(R.id.weiquan_search_edit);
	}

	/**
	 * stp picks the kind SearchMoreActivity lists: "1" gives says and "2" gives quans in the tests
	 * below; SearchResultActivity gets null.
	 */
	private static <T extends Activity> T open(Class<T> type, String word, String stp) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("word", word).putExtra("stp", stp);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A late reply to an earlier keystroke of the same word, through the app's queue; waits until it is shown. */
	private static void lateSuggestions(String word, ResponseHandler callback, CompatArrayAdapter<?> adapter) {
		// A one-element array lets the anonymous observer set a flag that the lambda can read,
		// since captured locals must stay effectively final.
		boolean[] shown = { false };
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				// onChanged fires on any notify, even when the contents end up the same, so this
				// only marks that the reply was handled.
				shown[0] = true;
			}
		});
		// The reply goes through the same queue and callback as a real keystroke, so its result is
		// applied exactly as the app would apply it.
		RequestManager.getInstance().getRequestQueue().add(new SuggestRequest(word), callback);
		waitFor(() -> shown[0]);
	}

	@Test
	public void hotKeysShowAndTypedWordGetsSuggestions() {
		// The global model must be set before the activity is built, because the hot words are
		// read during setup.
		GlobalModel global = new GlobalModel(); // the conf, as the start keeps it
		global.setHot_key(Arrays.asList("cat", "song"));
		AppContext.getInstance().setGlobalModel(global);
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		UIHistoryWords words = (UIHistoryWords) a.findViewById(R.id.weiquan_search_history);
		// Child 0 is the hot label, so the words start at child 1 and child 2 is "song".
		assertEquals(a.getString(R.string.weiquan_search_hot), ((TextView) words.getChildAt(0)).getText().toString());
		words.getChildAt(2).performClick();
		assertEquals("song", shadowOf(a).getNextStartedActivity().getStringExtra("word"));
		// Typing sends a suggestion request; waiting for a non-empty adapter means the first reply
		// has landed.
		edit(a).setText("cat");
		waitFor(() -> a.suggestAdapter.getCount() > 0);
		assertEquals(3, a.suggestAdapter.getCount());
		assertEquals("Cat lovers", a.suggestAdapter.getItem(0).getWord());
		assertEquals("Cat toy", a.suggestAdapter.getItem(2).getWord());
		// A second reply for "cat" leaves the count at 3, so a reply replaces the list rather than
		// adding to it.
		lateSuggestions("cat", new SearchSuggestCallback(a), a.suggestAdapter);
		assertEquals(3, a.suggestAdapter.getCount());
	}

	@Test
	public void resultsShowSaysAndQuansWithTheWordHighlighted() {
		SearchResultActivity a = open(SearchResultActivity.class, "cat", null);
		ListView list = (ListView) a.findViewById(R.id.weiquan_listview);
		waitFor(() -> list.getCount() > 0);
		// the says' title row, says 3 and 1 (newest first), then the quan; one page each, so no footers
		assertEquals(4, list.getCount());
		assertEquals("3", ((QuanItemModel) list.getItemAtPosition(1)).getId());
		assertEquals("Cat lovers", ((QuanModel) list.getItemAtPosition(3)).getQuan_name());
		// Row 2 is say 1; its title must carry at least one ForegroundColorSpan marking the
		// matched word.
		Spanned title = (Spanned) ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.detail_title)).getText();
		assertTrue(title.getSpans(0, title.length(), ForegroundColorSpan.class).length > 0);
		// The state view hides once results arrive.
		assertEquals(View.GONE, a.stateView.getVisibility());
		edit(a).setText("cat");
		waitFor(() -> a.suggestAdapter.getCount() > 0);
		// The results screen has its own callback, keyed by a task name, and must follow the same
		// rule for late replies.
		lateSuggestions("cat", new SearchResultTaskCallback(a, "GET_SEARCH_SUGGEST_TASK"), a.suggestAdapter);
		assertEquals(3, a.suggestAdapter.getCount());
	}

	@Test
	public void aReusedQuanRowShowsNoOtherSlogan() {
		// A quan whose name matches "cat" but whose slogan is empty, placed second in the results.
		server.table("quans").add(JsonParser.parseString("{\"quan_id\": \"3\", \"tag_id\": \"1\", \"quan_name\": \"Cat cafe\", \"quan_slogan\": \"\", "
				+ "\"quan_logo\": \"" + server.base + "/img/q3.png\", \"user_id\": \"1\"}"));
		SearchMoreActivity a = open(SearchMoreActivity.class, "cat", "2");
		// PullToRefreshListView wraps a ListView with header views, so item positions are counted
		// from getHeaderViewsCount.
		ListView list = (ListView) ((PullToRefreshListView) a.findViewById(R.id.weiquan_listview)).getRefreshableView();
		waitFor(() -> list.getCount() > 1);
		int first = list.getHeaderViewsCount();
		assertEquals("Cat cafe", ((QuanModel) list.getItemAtPosition(first + 1)).getQuan_name());
		View row = list.getAdapter().getView(first, null, list); // Cat lovers, "All about cats"
		// Binding a quan with an empty slogan into the row that showed quan 1's slogan must clear
		// the old text, not leave it.
		list.getAdapter().getView(first + 1, row, list); // as the list reuses the row on a scroll
		assertEquals("", ((TextView) row.findViewById(R.id.weiquan_list_description)).getText().toString());
	}

	@Test
	public void moreSaysLoadTheSecondPageAtTheEnd() {
		// Says 4 to 15 all match "cat"; with the seeded says 3 and 1 that makes fourteen matches,
		// more than a page of ten.
		for (int i = 4; i <= 15; i++)
			server.table("says").add(JsonParser.parseString("{\"id\": \"" + i + "\", \"quan_id\": \"1\", \"user_id\": \"1\", \"title\": \"cat " + i
					+ "\", \"text\": \"\", \"add_time\": \"2026-12-04 10:00:00\", \"img\": []}"));
		SearchMoreActivity a = open(SearchMoreActivity.class, "cat", "1");
		ListView list = (ListView) ((PullToRefreshListView) a.findViewById(R.id.weiquan_listview)).getRefreshableView();
		waitFor(() -> list.getCount() > 1);
		assertEquals(11, list.getCount()); // ten says and the loading footer
		list.setSelection(list.getCount() - 2); // the last say: the footer takes no selection
		shadowOf(Looper.getMainLooper()).idle();
		// The idle state is passed to the activity's scroll listener by hand; with the last say
		// selected, it requests page two.
		a.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> list.getCount() > 11);
		assertEquals(15, list.getCount());
		// Say 1 comes last among the fourteen, at position 13.
		assertEquals("1", ((QuanItemModel) list.getItemAtPosition(13)).getId());
	}

	@Test
	public void historyIsSavedThenCleared() {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		UIHistoryWords history = (UIHistoryWords) a.findViewById(R.id.weiquan_search_history);
		// An empty word starts nothing, and with no saved history the history view stays hidden.
		edit(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertNull(shadowOf(a).getNextStartedActivity()); // an empty word is not searched
		assertEquals(View.GONE, history.getVisibility());
		edit(a).setText("cat");
		edit(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("cat", shadowOf(a).getNextStartedActivity().getStringExtra("word"));
		// A hardware Enter sends both a DOWN and an UP; exactly one search may start from the
		// pair.
		edit(a).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		edit(a).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals("cat", shadowOf(a).getNextStartedActivity().getStringExtra("word"));
		assertNull(shadowOf(a).getNextStartedActivity()); // a hardware Enter searches once
		// Clearing the text shows the history again, since "cat" was saved by the searches above;
		// child 1 is its first word.
		edit(a).setText("");
		assertEquals(View.VISIBLE, history.getVisibility());
		history.getChildAt(1).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("cat", next.getStringExtra("word"));
		// Nine more words make ten, and refresh rebuilds the rows so the clear row ends up last.
		for (int i = 1; i < 10; i++)
			HistoryUtils.addHistory(a, "word " + i);
		history.refresh();
		shadowOf(Looper.getMainLooper()).idle();
		// with ten words, the clear row scrolls fully into view
		View clear = history.getChildAt(history.getChildCount() - 1);
		// With immediate set to true, scrolling parents jump to show the whole row; a visible
		// height equal to the row's own height means nothing is clipped.
		clear.requestRectangleOnScreen(new Rect(0, 0, clear.getWidth(), clear.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		Rect shown = new Rect();
		assertTrue(clear.getGlobalVisibleRect(shown));
		assertEquals(clear.getHeight(), shown.height());
		// Clear empties the stored history and hides the view.
		clear.performClick();
		assertEquals(View.GONE, history.getVisibility());
		assertTrue(HistoryUtils.getHistory(a).isEmpty());
	}

	@Test
	public void searchWithNoMatchShowsTheEmptyView() {
		// No say or quan matches "zebra"; child 1 of the state view holds the empty-state text.
		SearchResultActivity a = open(SearchResultActivity.class, "zebra", null);
		TextView text = (TextView) a.stateView.getChildAt(1);
		waitFor(() -> text.getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", text.getText().toString());
		assertEquals(View.VISIBLE, a.stateView.getVisibility());
	}
}
