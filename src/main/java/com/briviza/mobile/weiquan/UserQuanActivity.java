/*
 * Shows the logged-in user's quan list as a paged list with pull-to-refresh. initViews fills the
 * adapter from the cache. onCreate then calls onRefresh to request page one. An idle scroll to the
 * end requests the next page while hasMore is set. A UserQuanCallback receives each response and
 * works with the shared fields refreshing, hasMore and loadingView, and with showData and
 * finishRefresh.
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
import com.briviza.mobile.weiquan.adapter.QuanAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.request.QuanListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class UserQuanActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompletionCallback {

    EmptyView emptyView;
    QuanAdapter adapter;
    View loadingView;
    /**
     * hasMore starts false, so no page load can start from scrolling until a response sets it.
     */
    boolean hasMore;
    /**
     * refreshing stays true from onRefresh until finishRefresh, marking a page-one reload.
     */
    boolean refreshing;
    private ListView listView;
    /**
     * page is the 1-based page index sent with each request; onRefresh sets it back to 1.
     */
    private int page = 1;
    private PullToRefreshListView pullToRefreshList;
    private UIToolBar toolbar;

    @SuppressWarnings("unchecked")
    private void loadData() {
        emptyView.showLoading();
        // The page number is sent as text. Each call also shows the loading state in the empty
        // view.
        RequestManager.getInstance().getRequestQueue().add(new QuanListRequest(AppContext.getInstance().getLoginUserId(), String.valueOf(page)), new UserQuanCallback(this));
    }

    final void finishRefresh() {
        // Only an active refresh completes the pull indicator, so extra calls after a page load do
        // nothing.
        if (refreshing) {
            refreshing = false;
            pullToRefreshList.onRefreshComplete();
        }
    }

    final void showData(List<QuanModel> data) {
        // Pages are added to the items already shown; a refresh has cleared them earlier. A null
        // or empty page shows the empty state.
        if (data != null && data.size() > 0) {
            adapter.addItems(data);
            adapter.notifyDataSetChanged();
            // From now on, pulling to refresh is possible; initViews leaves it disabled.
            pullToRefreshList.setPullToRefreshEnabled(true);
            emptyView.showContent();
        } else {
            emptyView.showEmpty();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the error and empty views retry by starting a full refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The page must be 1 before loadData builds the request.
        page = 1;
        refreshing = true;
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiquan_message_layout);
        initViews();
        // The views must exist before the first request is made.
        onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QuanModel item = (QuanModel) parent.getItemAtPosition(position);
        // A tap opens the selected quan's list by its quan_id.
        AppUtils.openQuanList(this, item.getQuan_id());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int position = view.getLastVisiblePosition();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // This triggers only when the footer or last row is visible, the list is idle, and
            // more pages exist.
            if (position == view.getCount() - 1 && hasMore) {
                page += 1;
                // hasMore is cleared first, so a second idle event cannot request the same page
                // twice.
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
        // Divider height 0 removes the lines between rows.
        listView.setDividerHeight(0);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        pullToRefreshList.setOnRefreshListener(this);
        // Disabled until showData receives items.
        pullToRefreshList.setPullToRefreshEnabled(false);
        emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
        emptyView.setOnErrorClickListener(this);
        emptyView.setOnEmptyClickListener(this);

        // loading footer view
        View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
        loadingView = footer.findViewById(R.id.weiquan_loading_view);
        loadingView.setVisibility(View.GONE);
        // Added before setAdapter, which older Android versions require.
        listView.addFooterView(footer, null, false);

        // show cache data
        @SuppressWarnings("unchecked")
        List<QuanModel> data = (List<QuanModel>) AppUtils.readCacheObject("user_quan.data");
        adapter = new QuanAdapter(this);
        // This adapter is filled with setItems, while the likes screen uses replaceItems.
        adapter.setItems(data);
        listView.setAdapter(adapter);
        emptyView.setAdapter(adapter);
    }

}
