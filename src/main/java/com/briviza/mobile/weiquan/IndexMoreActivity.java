/*
 * Shows every item of one index module, one page at a time. onCreate sets up a list with a hidden
 * loading footer and calls loadData, which queues an IndexMoreDataRequest for the current page;
 * the reply goes to an IndexMoreCallback that holds this activity. addMoreData takes one page of
 * items: on the first page it builds the adapter that matches the module type and sets the title,
 * and on every page it appends the items. onLoadFinished hides the footer and puts the state view
 * in its empty state. Scrolling onto the last row while hasMore is set loads the next page, and a
 * click on the error view reloads the same page.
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
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.QuanItemAdapter;
import com.briviza.mobile.weiquan.adapter.SayListAdapter;
import com.briviza.mobile.weiquan.adapter.SaySectionAdapter;
import com.briviza.mobile.weiquan.adapter.QuanMasterAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.QuanMaster;
import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.request.IndexMoreDataRequest;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

/**
 * All items of one index module ("module_id" extra), page by page, in the adapter of the
 * module's type without its title row.
 */
public class IndexMoreActivity extends BaseActivity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	EmptyView stateView;
	private UIToolBar toolBar;
	private ListView listView;
	private View loadingView;
	private BaseAdapter adapter;
	private String moduleId, type;
	/**
	 * The page number starts at 1 and is sent as a string. Only the scroll listener raises it, and
	 * nothing lowers it, so an error-click retry asks for the same page again.
	 */
	private int page = 1;
	/**
	 * Each page's isLoadMore sets this flag. The scroll listener clears it before it requests the
	 * next page, so a single scroll cannot queue the same page twice.
	 */
	private boolean hasMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_message_layout);
		moduleId = getIntent().getStringExtra("module_id");
		toolBar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		stateView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		stateView.setOnErrorClickListener(this);
		PullToRefreshListView refreshListView = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
		// Pull-to-refresh stays off on this screen, so reaching the end of the list is the only
		// way to load more.
		refreshListView.setPullToRefreshEnabled(false);
		listView = refreshListView.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		// The footer is added as not selectable, so taps on it never reach onItemClick. It also
		// counts as the last row in the scroll check.
		listView.addFooterView(footer, null, false);
		loadData();
	}

	private void loadData() {
		stateView.showLoading();
		RequestManager.getInstance().getRequestQueue().add(new IndexMoreDataRequest(AppContext.getInstance().getLoginUserId(),
				String.valueOf(page), moduleId, "2"), new IndexMoreCallback(this));
	}

	void onLoadFinished() {
		loadingView.setVisibility(View.GONE);
		stateView.showEmpty();
	}

	void addMoreData(QuanNewModel model) {
		hasMore = model.isLoadMore();
		type = model.getType();
		// The adapter is chosen only once, from the first page's type, and later pages only append
		// to it. "master" gives a QuanMasterAdapter without a title. "new_say" gives a
		// SaySectionAdapter in image mode, and "music_score" gives the same adapter without image
		// mode. "say_title" gives a SayListAdapter. Any other type gives a QuanItemAdapter, with
		// three columns only for "vquan".
		if (adapter == null) {
			toolBar.setTitle(model.getTitle());
			if ("master".equals(type)) {
				QuanMasterAdapter masters = new QuanMasterAdapter(this);
				masters.setHasTitle(false);
				adapter = masters;
			} else if ("new_say".equals(type) || "music_score".equals(type)) {
				SaySectionAdapter says = new SaySectionAdapter(this);
				says.setImageMode("new_say".equals(type));
				says.setHeader(model.getTitle(), moduleId, false);
				adapter = says;
			} else if ("say_title".equals(type)) {
				adapter = new SayListAdapter(this);
			} else {
				QuanItemAdapter cells = new QuanItemAdapter(this);
				cells.setShowHeader(false);
				cells.setThreeColumn("vquan".equals(type));
				adapter = cells;
			}
			listView.setAdapter(adapter);
			stateView.setAdapter(adapter);
		}
		// This branches on the adapter's class, so each page's items go to the adapter built on
		// the first page. For the section and item adapters, the current page's type still picks
		// which list of the model is added.
		if (adapter instanceof QuanMasterAdapter) {
			((QuanMasterAdapter) adapter).addItems(model.getmMaster());
		} else if (adapter instanceof SaySectionAdapter) {
			((SaySectionAdapter) adapter).addItems("new_say".equals(type) ? model.getmNewSay()
					: model.getmMusicScore());
		} else if (adapter instanceof SayListAdapter) {
			((SayListAdapter) adapter).addItems(model.getmSayTitle());
		} else {
			((QuanItemAdapter) adapter).addItems("vquan".equals(type) ? model.getmVquans()
					: model.getmTodayHots());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cells of quans and hot items open from their own click listeners; music_score rows
		// open nothing, as on the index.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof QuanMaster) {
			AppUtils.openPersonal(this, ((QuanMaster) item).getUser_id());
		} else if (item instanceof QuanItemModel && !"music_score".equals(type)) {
			AppUtils.openDetail(this, ((QuanItemModel) item).getId(), false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer is the last row. For example, with 20 item rows the list count is 21, so the
		// footer at position 20 must be visible for the next page to load.
		if (scrollState == SCROLL_STATE_IDLE && hasMore
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			// The flag is cleared before the request, so further idle events at the bottom send
			// nothing until a reply sets it again.
			hasMore = false;
			page++;
			loadingView.setVisibility(View.VISIBLE);
			loadData();
		}
	}
}
