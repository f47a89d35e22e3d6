/*
 * Builds the index tab from IndexDataRequest replies. onCreateView wires a pull-to-refresh list
 * with a banner pager header and a loading footer, fills it from the cached index_data.data, and
 * then refreshes. IndexTaskCallback receives this fragment for both the first load and later
 * pages. addData routes modules into the banner or the list and remembers the last list section
 * with its paging flag; onScrollStateChanged then asks for that section's next page, and
 * addMoreData merges it in. hasMore also guards against sending a second page request before the
 * first returns.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.HomePageAdapter;
import com.briviza.mobile.weiquan.adapter.QuanNewImagePagerAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.QuanNewModel;
import com.briviza.mobile.weiquan.request.IndexDataRequest;
import com.briviza.mobile.weiquan.request.IndexMoreDataRequest;
import com.briviza.mobile.weiquan.widget.CirclePageIndicator;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

/**
 * Index tab: the top_banner module in the list header, every other module a section of the list;
 * the last section loads further pages when the list is scrolled to its end.
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener,
		AbsListView.OnScrollListener, CompletionCallback {

	EmptyView stateView;
	HomePageAdapter adapter;
	boolean isRefresh;

	private PullToRefreshListView refreshListView;
	private View loadingView;
	private ViewPager bannerPager;
	private CirclePageIndicator indicator;
	private QuanNewImagePagerAdapter bannerAdapter;
	// the section that more pages are added to
	private QuanNewModel lastModel;
	private int page = 1;
	private boolean hasMore;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weiquan_message_layout, container, false);
		UIToolBar toolBar = (UIToolBar) view.findViewById(R.id.weiquan_toolbar);
		toolBar.setTitle(R.string.weiquan_tab_index_text);
		toolBar.hideBackButton();
		stateView = (EmptyView) view.findViewById(R.id.weiquan_empty_view);
		stateView.setOnErrorClickListener(this);
		stateView.setOnEmptyClickListener(this);
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.weiquan_listview);
		refreshListView.setOnRefreshListener(this);
		ListView listView = refreshListView.getRefreshableView();
		listView.setOnScrollListener(this);

		View header = inflater.inflate(R.layout.weiquan_homepage_header_layout, listView, false);
		bannerPager = (ViewPager) header.findViewById(R.id.item_pager);
		indicator = (CirclePageIndicator) header.findViewById(R.id.item_indicator);
		// No nested fragment manager in this support library: the pages go to the activity's.
		bannerAdapter = new QuanNewImagePagerAdapter(getFragmentManager());
		bannerPager.setAdapter(bannerAdapter);
		indicator.setViewPager(bannerPager);
		listView.addHeaderView(header, null, false);
		View footer = inflater.inflate(R.layout.weiquan_loading_layout, listView, false);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		// The footer stays hidden until a further page is requested, and onLoadFinished hides it
		// again.
		loadingView.setVisibility(View.GONE);
		listView.addFooterView(footer, null, false);

		// HomePageAdapter switches tabs only when its context is MainTabsActivity.
		adapter = new HomePageAdapter(getActivity());
		listView.setAdapter(adapter);
		stateView.setAdapter(adapter);
		// Cached modules show before the network reply; with no cache, addData returns at once.
		addData((List<QuanNewModel>) AppUtils.readObject("index_data.data"));
		onRefresh();
		return view;
	}

	@Override
	public void onClick(View v) {
		// Both the error and the empty state route taps here, so either one starts a full reload.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// a refresh replaces what is shown, the cached page included
		isRefresh = true;
		stateView.showLoading();
		RequestManager.getInstance().getRequestQueue().add(new IndexDataRequest(AppContext.getInstance().getLoginUserId()),
				new IndexTaskCallback(this, "GET_INDEX_LIST"));
	}

	void onLoadFinished() {
		loadingView.setVisibility(View.GONE);
		if (isRefresh) {
			isRefresh = false;
			refreshListView.onRefreshComplete();
		}
		// shows the list itself when the adapter has rows
		stateView.showEmpty();
	}

	void addData(List<QuanNewModel> data) {
		if (data == null) {
			return;
		}
		for (QuanNewModel model : data) {
			// A top_banner module is not a list row: its banners replace the pager's items, and
			// requestLayout makes the indicator measure itself again for the new page count.
			if ("top_banner".equals(model.getType())) {
				bannerAdapter.setItems(model.getmTopBanners());
				bannerAdapter.notifyDataSetChanged();
				indicator.requestLayout();
			} else {
				adapter.getItems().add(model);
			}
		}
		// With no banner items, both the pager and the indicator collapse, leaving no empty space
		// above the list.
		int bannerVisibility = bannerAdapter.getCount() > 0 ? View.VISIBLE : View.GONE;
		bannerPager.setVisibility(bannerVisibility);
		indicator.setVisibility(bannerVisibility);
		// Only the last section can page. For example, sections [news, scores] with
		// scores.isLoadMore() true give lastModel scores and hasMore true; page restarts at 1
		// because this data is a first page.
		lastModel = adapter.getItem(adapter.getCount() - 1);
		hasMore = lastModel != null && lastModel.isLoadMore();
		page = 1;
		adapter.notifyDataSetChanged();
	}

	void addMoreData(QuanNewModel model) {
		// The section's flag from the page reply decides whether scrolling may ask again.
		hasMore = model.isLoadMore();
		// the setters append the page to the section's list
		if (model.getmNewSay() != null) {
			lastModel.setmNewSay(model.getmNewSay());
		}
		if (model.getmMusicScore() != null) {
			lastModel.setmMusicScore(model.getmMusicScore());
		}
		if (model.getmSayTitle() != null) {
			lastModel.setmSayTitle(model.getmSayTitle());
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The last position is the footer, so this fires once the end of the list is in sight.
		if (scrollState == SCROLL_STATE_IDLE && hasMore
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			hasMore = false;
			page++;
			loadingView.setVisibility(View.VISIBLE);
			RequestManager.getInstance().getRequestQueue().add(new IndexMoreDataRequest(AppContext.getInstance().getLoginUserId(),
					String.valueOf(page), lastModel.getModule_id(), "1"),
					new IndexTaskCallback(this, "GET_INDEX_MORE_LIST"));
		}
	}
}
