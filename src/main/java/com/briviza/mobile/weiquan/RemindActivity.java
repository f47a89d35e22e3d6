/*
 * Shows the current user's reminders in a pull-to-refresh list, starting from the cached
 * "remind.data" list and refreshing at once. Every load goes through loadData to NoticeListRequest
 * with a RemindResultCallback; addData and onLoadFinished are the entry points for handing back a
 * page and ending a load. Pull-to-refresh stays off until a non-empty page arrives, and the
 * hasMore flag gates the bottom load so only one runs at a time.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.RemindAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.RemindData;
import com.briviza.mobile.weiquan.request.NoticeListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

/**
 * Likes of and replies to the current user's says, newest first. A refresh asks for the top page;
 * reaching the end asks for the page below the last reminder shown (min_id). A tap opens the say.
 */
public class RemindActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompletionCallback {

	EmptyView stateView;
	RemindAdapter adapter;
	View loadingView;
	/**
	 * Gate for the bottom load: cleared as soon as one starts; no method in this class sets it
	 * true.
	 */
	boolean hasMore;
	/**
	 * Marks that the running load came from onRefresh, so onLoadFinished knows to end the pull
	 * animation.
	 */
	boolean isRefresh;
	private PullToRefreshListView pullToRefreshList;

	/**
	 * bottom false with an empty minId asks for the top page; bottom true with the id of the last
	 * shown reminder asks for the page below it.
	 */
	private void loadData(boolean bottom, String minId) {
		stateView.showLoading();
		RequestManager.getInstance().getRequestQueue().add(new NoticeListRequest(AppContext.getInstance().getLoginUserId(), bottom, minId), new RemindResultCallback(this));
	}

	final void onLoadFinished() {
		if (isRefresh) {
			isRefresh = false;
			pullToRefreshList.onRefreshComplete();
		}
	}

	@SuppressWarnings("unchecked")
	final void addData(List<RemindData> data) {
		// An empty or null page leaves the list as it was and only switches the state view to
		// empty.
		if (data != null && data.size() > 0) {
			adapter.addItems(data);
			adapter.notifyDataSetChanged();
			// Pull-to-refresh is off from onCreate until the first non-empty page.
			pullToRefreshList.setPullToRefreshEnabled(true);
			stateView.showContent();
		} else {
			stateView.showEmpty();
		}
	}

	@Override
	public void onClick(View v) {
		// Both the error and the empty view of the state view land here and retry with a refresh.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		loadData(false, "");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_message_layout);
		((UIToolBar) findViewById(R.id.weiquan_toolbar)).setTitle(getTitle());
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
		ListView listView = pullToRefreshList.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		pullToRefreshList.setOnRefreshListener(this);
		pullToRefreshList.setPullToRefreshEnabled(false);
		stateView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		stateView.setOnErrorClickListener(this);
		stateView.setOnEmptyClickListener(this);
		View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		// Added as a non-selectable footer, so it is counted by the list but can't be clicked as
		// an item.
		listView.addFooterView(footer, null, false);
		adapter = new RemindAdapter(this);
		// The cached list is a raw List, hence the unchecked warning; it shows until the refresh
		// below answers.
		adapter.setItems((List) AppUtils.readCacheObject("remind.data"));
		listView.setAdapter(adapter);
		stateView.setAdapter(adapter);
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.openDetail(this, ((RemindData) parent.getItemAtPosition(position)).getSay_id(), false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// view.getCount() counts the footer row too, so the test holds once the footer is the last
		// visible row.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && hasMore) {
			hasMore = false;
			loadingView.setVisibility(View.VISIBLE);
			// min_id is the id of the adapter's own last item; the adapter's count doesn't include
			// the footer.
			loadData(true, ((RemindData) adapter.getItem(adapter.getCount() - 1)).getId());
		}
	}
}
