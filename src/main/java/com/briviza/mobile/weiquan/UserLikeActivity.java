/*
 * Shows the logged-in user's liked items as a paged list with pull-to-refresh. initViews shows
 * cached items first. onCreate then calls onRefresh, which requests page one. Scrolling to the
 * bottom while idle requests the next page when hasMore is set. A UserLikeCallback receives each
 * response and works with refreshing, hasMore, loadingView, showData and finishRefresh.
 * Pull-to-refresh stays disabled until showData first gets items.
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
import com.briviza.mobile.weiquan.adapter.SayListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.request.LikeListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class UserLikeActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompletionCallback {

    EmptyView emptyView;
    SayListAdapter adapter;
    View loadingView;
    /**
     * hasMore allows loading the next page; it starts false, so no page load runs before the first
     * response.
     */
    boolean hasMore;
    /**
     * refreshing is true from onRefresh until finishRefresh, marking a request that restarts at
     * page one.
     */
    boolean refreshing;
    private ListView listView;
    /**
     * page is the 1-based page index sent with the next request. It is reset to 1 by onRefresh and
     * incremented by the scroll handler.
     */
    private int page = 1;
    private PullToRefreshListView pullToRefreshList;
    private UIToolBar toolbar;

    @SuppressWarnings("unchecked")
    private void loadData() {
        emptyView.showLoading();
        // The request carries the current page as a string. Because showLoading runs on every
        // load, it also runs when a later page is requested.
        RequestManager.getInstance().getRequestQueue().add(new LikeListRequest(AppContext.getInstance().getLoginUserId(), String.valueOf(page)), new UserLikeCallback(this));
    }

    final void finishRefresh() {
        // The guard makes extra calls harmless. The pull-to-refresh indicator completes only once,
        // and only for a refresh.
        if (refreshing) {
            refreshing = false;
            pullToRefreshList.onRefreshComplete();
        }
    }

    final void showData(List<QuanItemModel> data) {
        // Items are appended, not replaced. For a refresh, the old items are cleared before this
        // call. A null or empty page switches the empty view to its empty state.
        if (data != null && data.size() > 0) {
            adapter.addItems(data);
            adapter.notifyDataSetChanged();
            // Pull-to-refresh is turned on once real data arrives, because initViews starts with
            // it off.
            pullToRefreshList.setPullToRefreshEnabled(true);
            emptyView.showContent();
        } else {
            emptyView.showEmpty();
        }
    }

    @Override
    public void onClick(View v) {
        // Retries from the empty view's error or empty state start again from page one.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The page is reset before refreshing is set and the load starts, because loadData reads
        // page.
        page = 1;
        refreshing = true;
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_message_layout);
        initViews();
        // initViews must run first, since onRefresh uses emptyView and the request needs the views
        // it sets up.
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition is read from the parent, so the index is looked up there rather than
        // in the adapter directly.
        QuanItemModel item = (QuanItemModel) parent.getItemAtPosition(position);
        AppUtils.openDetail(this, item.getId(), false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int position = view.getLastVisiblePosition();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // The last visible position equals the count minus one only when the list reaches its
            // end. The footer counts too: with 10 items and a footer, the count is 11 and the
            // footer is at position 10.
            if (position == view.getCount() - 1 && hasMore) {
                page += 1;
                // hasMore is cleared before loading, so more idle scrolls at the bottom cannot
                // request the same page again while this one is in flight.
                hasMore = false;
                loadingView.setVisibility(View.VISIBLE);
                loadData();
            }
        }
    }

    private void initViews() {
        toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
        toolbar.setTitle(getTitle());

        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
        listView = pullToRefreshList.getRefreshableView();
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        pullToRefreshList.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled and is turned on by showData.
        pullToRefreshList.setPullToRefreshEnabled(false);
        emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
        emptyView.setOnErrorClickListener(this);
        emptyView.setOnEmptyClickListener(this);

        // loading footer view
        View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
        loadingView = footer.findViewById(R.id.weiquan_loading_view);
        loadingView.setVisibility(View.GONE);
        // The footer is added before setAdapter. On older Android versions, addFooterView must
        // come before the adapter is set.
        listView.addFooterView(footer, null, false);

        // show cache data
        @SuppressWarnings("unchecked")
        List<QuanItemModel> data = (List<QuanItemModel>) AppUtils.readCacheObject("user_like.data");
        adapter = new SayListAdapter(this);
        adapter.replaceItems(data);
        listView.setAdapter(adapter);
        // The empty view watches the same adapter that the list shows.
        emptyView.setAdapter(adapter);
    }

}
