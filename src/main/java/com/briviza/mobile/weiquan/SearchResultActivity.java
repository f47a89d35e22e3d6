/*
 * Runs a search for a word and shows both kinds of result in one list, where a CompositeAdapter
 * holds the say section first and the quan section second. handleSearch records the word in the
 * history, hands it to both adapters and sends SearchRequest for page 1; showResult fills both
 * sections. Editing the box shows a suggestion list over the results, and Enter reruns
 * handleSearch; openResult is shared with SearchMoreActivity for tapped rows.
 */
package com.briviza.mobile.weiquan;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ConfirmActions;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.adapter.CompatArrayAdapter;
import com.briviza.mobile.weiquan.adapter.CompositeAdapter;
import com.briviza.mobile.weiquan.adapter.SayListAdapter;
import com.briviza.mobile.weiquan.adapter.QuanListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.bean.QuanResult;
import com.briviza.mobile.weiquan.bean.SearchBean;
import com.briviza.mobile.weiquan.request.SearchRequest;
import com.briviza.mobile.weiquan.request.SuggestRequest;
import com.briviza.mobile.weiquan.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Says and quans matching the word of the "word" extra, each kind with a footer to all of its
 * results while more than one page matched; typing shows suggestions over them.
 */
public class SearchResultActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {
	List<SearchBean> suggestList = new ArrayList<SearchBean>();
	CompatArrayAdapter<SearchBean> suggestAdapter;
	EmptyView stateView;
	private EditText editText;
	/**
	 * Shown only while the box holds text, and hidden again by each search.
	 */
	private ListView suggestView;
	private SayListAdapter sayAdapter;
	private QuanListAdapter quanAdapter;
	private CompositeAdapter<BaseAdapter> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_search_result_layout);
		editText = (EditText) findViewById(R.id.weiquan_search_edit);
		// Set before the watcher is added, so the starting word doesn't trigger a suggestion
		// request or show the suggestion list.
		editText.setText(getIntent().getStringExtra("word"));
		editText.addTextChangedListener(this);
		ConfirmActions.setOnEnterAction(editText, new SearchResultActivityRunnable(this));
		suggestAdapter = new CompatArrayAdapter<SearchBean>(this, android.R.layout.simple_list_item_1);
		suggestView = (ListView) findViewById(R.id.weiquan_search_list);
		suggestView.setAdapter(suggestAdapter);
		// Suggestion taps go to their own listener; this activity's onItemClick serves the result
		// list.
		suggestView.setOnItemClickListener(new SearchResultItemClickListener(this));

		sayAdapter = new SayListAdapter(this);
		quanAdapter = new QuanListAdapter(this);
		adapter = new CompositeAdapter<BaseAdapter>();
		adapter.addSection("say", sayAdapter);
		adapter.addSection("quan", quanAdapter);
		ListView listView = (ListView) findViewById(R.id.weiquan_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		stateView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		stateView.setAdapter(adapter);
		// Runs once at start with the word from the extra; if it is missing or blank only the
		// toast appears.
		handleSearch();
	}

	void handleSearch() {
		String word = editText.getText().toString().trim();
		if (word.length() == 0) {
			ToastHelper.showToast(this, R.string.weiquan_search_empty);
			return;
		}
		suggestView.setVisibility(View.GONE);
		HistoryUtils.addHistory(this, word);
		// Both adapters get the word before the answer comes back.
		sayAdapter.setSearchWord(word);
		quanAdapter.setSearchWord(word);
		stateView.showLoading();
		// stp "0" and page "1": the first page, whose answer is read for both says and quans.
		RequestManager.getInstance().getRequestQueue().add(new SearchRequest(AppContext.getInstance().getLoginUserId(), word, "0", "1"),
				new SearchResultTaskCallback(this, "GET_SEARCH_RESULT_TASK"));
	}

	void showResult(QuanResult result) {
		List<QuanItemModel> says = result.getSayList();
		boolean hasSays = says != null && !says.isEmpty();
		// replaceItems for says and setItems for quans, so each new search shows only its own
		// results.
		sayAdapter.replaceItems(says);
		// The say header shows only when there are says to head.
		sayAdapter.setHeader(hasSays, getString(R.string.weiquan_search_says));
		// More says are offered only when some came back and say_end isn't "1".
		sayAdapter.setLoadMoreFlags(hasSays && !"1".equals(result.getSay_end()), true);
		List<QuanModel> quans = result.getQuanList();
		quanAdapter.setItems(quans);
		// Likewise the quan footer needs a non-empty list and a quan_end other than "1".
		quanAdapter.setFooter(quans != null && !quans.isEmpty() && !"1".equals(result.getQuan_end()), true, true);
		adapter.notifyDataSetChanged();
		// Empty only when both sections are empty.
		if (adapter.isEmpty()) {
			stateView.showEmpty();
		}
	}

	/** Opens a say or a quan of the results; other rows do nothing. */
	static void openResult(Context context, Object item) {
		// A say opens by its id, a quan by its quan_id.
		if (item instanceof QuanItemModel) {
			AppUtils.openDetail(context, ((QuanItemModel) item).getId(), false);
		} else if (item instanceof QuanModel) {
			AppUtils.openQuanList(context, ((QuanModel) item).getQuan_id());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openResult(this, parent.getItemAtPosition(position));
	}

	@Override
	public void afterTextChanged(Editable s) {
		String word = s.toString().trim();
		suggestList.clear();
		suggestAdapter.clear();
		// An empty box hides the suggestions and sends nothing, leaving the results in view.
		suggestView.setVisibility(word.length() == 0 ? View.GONE : View.VISIBLE);
		if (word.length() > 0) {
			RequestManager.getInstance().getRequestQueue().add(new SuggestRequest(word), new SearchResultTaskCallback(this, "GET_SEARCH_SUGGEST_TASK"));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
