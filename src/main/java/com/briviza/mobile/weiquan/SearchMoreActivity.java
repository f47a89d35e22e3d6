/*
 * Pages through one kind of search result for a single word: onCreate picks a say or a quan
 * adapter by the "stp" extra, and loadData asks SearchRequest for the current page with a
 * SearchMoreResultCallback. showResult appends a page and reads the end flag for the chosen kind
 * into hasMore; scrolling to the end then bumps page and loads again, and onLoadFinished hides the
 * footer spinner.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.adapter.SayListAdapter;
import com.briviza.mobile.weiquan.adapter.QuanListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanResult;
import com.briviza.mobile.weiquan.request.SearchRequest;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

/**
 * All results of one kind for the "word" extra ("stp" "1" says, "2" quans), a page more each time
 * the list is scrolled to its end.
 */
public class SearchMoreActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	EmptyView stateView;
	private View loadingView;
	private String word;
	private String stp;
	/**
	 * One-based; incremented just before each load from the list's end, never reset.
	 */
	private int page = 1;
	/**
	 * False until the first page says it isn't the last, so no scroll can load before then.
	 */
	private boolean hasMore;
	private SayListAdapter sayAdapter;
	private QuanListAdapter quanAdapter;
	/**
	 * Whichever of the two typed adapters is in use, for the calls both kinds share.
	 */
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_message_layout);
		word = getIntent().getStringExtra("word");
		stp = getIntent().getStringExtra("stp");
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(word);
		PullToRefreshListView pullToRefreshList = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
		pullToRefreshList.setPullToRefreshEnabled(false);
		ListView listView = pullToRefreshList.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		listView.addFooterView(footer, null, false);
		// Only "1" gives says; any other value, null included, gives quans.
		if ("1".equals(stp)) {
			sayAdapter = new SayListAdapter(this);
			sayAdapter.setSearchWord(word);
			adapter = sayAdapter;
		} else {
			quanAdapter = new QuanListAdapter(this);
			quanAdapter.setSearchWord(word);
			adapter = quanAdapter;
		}
		listView.setAdapter(adapter);
		stateView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		stateView.setAdapter(adapter);
		stateView.setOnErrorClickListener(this);
		loadData();
	}

	private void loadData() {
		RequestManager.getInstance().getRequestQueue().add(new SearchRequest(AppContext.getInstance().getLoginUserId(), word, stp, String.valueOf(page)),
				new SearchMoreResultCallback(this));
	}

	void showResult(QuanResult result) {
		if (sayAdapter != null) {
			// An end flag of "1" means the last page; anything else, null included, leaves more to
			// load. Which adapter was built decides which flag is read.
			hasMore = !"1".equals(result.getSay_end());
			sayAdapter.addItems(result.getSayList());
		} else {
			hasMore = !"1".equals(result.getQuan_end());
			quanAdapter.addItems(result.getQuanList());
		}
		adapter.notifyDataSetChanged();
		// Checked after every page, but a later empty page leaves earlier rows, so the empty state
		// only shows when nothing at all has come back.
		if (adapter.isEmpty()) {
			stateView.showEmpty();
		}
	}

	void onLoadFinished() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// A retry from the error view reloads the current page number, not the next.
		stateView.showLoading();
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchResultActivity.openResult(this, parent.getItemAtPosition(position));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Clearing hasMore keeps repeated idle events from asking for the same page twice.
		if (scrollState == SCROLL_STATE_IDLE && hasMore && view.getLastVisiblePosition() == view.getCount() - 1) {
			hasMore = false;
			// Page 1 showed with say_end "0": the first idle at the end makes page 2 and loads it.
			page++;
			loadingView.setVisibility(View.VISIBLE);
			loadData();
		}
	}
}
