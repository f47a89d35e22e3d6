/*
 * A search entry screen: while the box is empty it refreshes the history words, and while it holds
 * text it hides them and asks SuggestRequest for suggestions on every change. Enter (through
 * SearchActivityRunnable calling handleSearch), a tapped suggestion and a history word all end in
 * onResult, which records the word in the history and opens SearchResultActivity with it.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.ConfirmActions;
import com.briviza.mobile.weiquan.actions.HistoryUtils;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.adapter.CompatArrayAdapter;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.SearchBean;
import com.briviza.mobile.weiquan.request.SuggestRequest;
import com.briviza.mobile.weiquan.widget.StringResultListener;
import com.briviza.mobile.weiquan.widget.UIHistoryWords;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box: the history while it is empty, suggestions while typing; Enter, a suggestion or a
 * history word opens the results.
 */
public class SearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, StringResultListener {
	/**
	 * Cleared together with the adapter on every text change.
	 */
	List<SearchBean> suggestList = new ArrayList<SearchBean>();
	CompatArrayAdapter<SearchBean> suggestAdapter;
	private EditText editText;
	private UIHistoryWords historyWords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_search_layout);
		editText = (EditText) findViewById(R.id.weiquan_search_edit);
		editText.addTextChangedListener(this);
		ConfirmActions.setOnEnterAction(editText, new SearchActivityRunnable(this));
		historyWords = (UIHistoryWords) findViewById(R.id.weiquan_search_history);
		historyWords.setOnResultListener(this);
		suggestAdapter = new CompatArrayAdapter<SearchBean>(this, android.R.layout.simple_list_item_1);
		ListView listView = (ListView) findViewById(R.id.weiquan_search_list);
		listView.setAdapter(suggestAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A search from here adds to the history shown on return.
		if (editText.length() == 0) {
			historyWords.refresh();
		}
	}

	void handleSearch() {
		// Trimmed, so a box holding only spaces counts as empty and gets the toast.
		onResult(editText.getText().toString().trim());
	}

	@Override
	public void onResult(String word) {
		// Empty words stop here, before anything is written to the history.
		if (word.length() == 0) {
			ToastHelper.showToast(this, R.string.weiquan_search_empty);
			return;
		}
		// Recorded before the results open, so a return to this screen with an empty box shows it
		// at the top of the history.
		HistoryUtils.addHistory(this, word);
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra("word", word);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onResult(suggestAdapter.getItem(position).getWord());
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after each edit, so each keystroke that leaves text queues one suggestion request.
		String word = s.toString().trim();
		// Old suggestions are dropped before the new request is even sent, so the list is empty
		// until its answer arrives.
		suggestList.clear();
		suggestAdapter.clear();
		if (word.length() == 0) {
			historyWords.refresh();
		} else {
			historyWords.setVisibility(View.GONE);
			RequestManager.getInstance().getRequestQueue().add(new SuggestRequest(word), new SearchSuggestCallback(this));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
