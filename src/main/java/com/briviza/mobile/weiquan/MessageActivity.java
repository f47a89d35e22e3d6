/*
 * Lists the current user's letter conversations, one page at a time. onCreate fills the adapter
 * from the "message.data" cache. It then calls onRefresh, which goes back to page 1, and loadData
 * queues a NewLetterRequest whose reply goes to a MessageTask holding this activity. showData adds
 * a non-empty page and shows the list, or shows the empty state, and finishRefresh ends a
 * pull-to-refresh spin. Clicks on the error and empty views refresh from page 1, and scrolling
 * onto the footer loads the next page while hasMore is set.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.MessageAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MessageData;
import com.briviza.mobile.weiquan.request.NewLetterRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

/**
 * The current user's letter conversations, one row a friend with the last letter and the unread
 * count, page by page. Cached rows show first; a tap opens the conversation.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompletionCallback {

	EmptyView emptyView;
	MessageAdapter adapter;
	View loadingView;
	boolean hasMore;
	/**
	 * This is true from onRefresh until finishRefresh, so onRefreshComplete runs only once for
	 * each refresh that was started.
	 */
	boolean refreshing;
	private int page = 1;
	private PullToRefreshListView pullToRefreshList;

	private void loadData() {
		emptyView.showLoading();
		RequestManager.getInstance().getRequestQueue().add(new NewLetterRequest(AppContext.getInstance().getLoginUserId(), String.valueOf(page)), new MessageTask(this));
	}

	final void finishRefresh() {
		if (refreshing) {
			refreshing = false;
			pullToRefreshList.onRefreshComplete();
		}
	}

	final void showData(List<MessageData> data) {
		// A null or empty list leaves the rows as they are and only asks the empty view for its
		// empty state.
		if (data != null && data.size() > 0) {
			adapter.addItems(data);
			adapter.notifyDataSetChanged();
			// Pull-to-refresh starts off in onCreate and is turned on only after a page with rows
			// has arrived.
			pullToRefreshList.setPullToRefreshEnabled(true);
			emptyView.showContent();
		} else {
			emptyView.showEmpty();
		}
	}

	@Override
	public void onClick(View v) {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Both pull-to-refresh and the error and empty clicks start over from page 1.
		page = 1;
		refreshing = true;
		loadData();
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
		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(this);
		emptyView.setOnEmptyClickListener(this);
		View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		// The footer is added as not selectable, so taps on it never reach onItemClick, and it
		// serves as the last row in the scroll check.
		listView.addFooterView(footer, null, false);
		adapter = new MessageAdapter(this);
		// Cached rows appear before the network reply. The cache object is cast without a check,
		// which is why the annotation is needed.
		adapter.setItems((List<MessageData>) AppUtils.readCacheObject("message.data"));
		listView.setAdapter(adapter);
		emptyView.setAdapter(adapter);
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MessageData item = (MessageData) parent.getItemAtPosition(position);
		// The row's friend id and nick name go to ChatActivity as the "userId" and "nickName"
		// extras.
		startActivity(new Intent(this, ChatActivity.class).putExtra("userId", item.getFriend_user_id()).putExtra("nickName", item.getFriend_nick_name()));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// the footer is the last row: reaching it asks for the next page, once
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && hasMore) {
			page += 1;
			// Clearing the flag here means that more idle events at the bottom send nothing until
			// hasMore is true again.
			hasMore = false;
			loadingView.setVisibility(View.VISIBLE);
			loadData();
		}
	}
}
