/*
 * Shows the market tab: a two-column recommended grid as the list header, a paged list of items,
 * and a loading footer. onCreate builds the adapters and takes the shared request queue,
 * onCreateView inflates the layout once and reuses it, and onActivityCreated shows the model read
 * from "market.data" before calling onRefresh for page 1. Each request goes to the queue with a
 * MarketFragmentResponseListener tagged by its task name. Scrolling to the last row after a page
 * that had items increments page and asks for the next one. The fields page, hasMore and
 * refreshing are shared by the scroll, refresh and display paths.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.squareup.picasso.Picasso;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.DensityUtil;
import com.briviza.mobile.weiquan.adapter.MarketAdvertAdapter;
import com.briviza.mobile.weiquan.adapter.MarketListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.bean.MarketModel;
import com.briviza.mobile.weiquan.request.AddLikeRequest;
import com.briviza.mobile.weiquan.request.MarketRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class MarketFragment extends BaseFragment implements View.OnClickListener,
		AbsListView.OnScrollListener, CompletionCallback {

	/**
	 * Package-private, like marketAdapter and refreshing, so other classes in this package can
	 * reach it.
	 */
	EmptyView emptyView;

	private ListView listView;
	private UIToolBar toolBar;
	private PullToRefreshListView refreshListView;
	private GridView headerGridView;

	private MarketAdvertAdapter recommendAdapter;
	MarketListAdapter marketAdapter;

	private com.android.volley.toolbox.TaskQueue requestQueue;
	private Picasso imageLoader;

	/**
	 * Sent as a string with each market request; onRefresh resets it to 1 and each load-more step
	 * adds 1, so the third page goes out as "3".
	 */
	private int page = 1;
	/**
	 * True when the last shown page held at least one item; it decides whether reaching the list
	 * end asks for another page.
	 */
	private boolean hasMore;
	boolean refreshing;
	private View loadingView;

	/**
	 * Kept across onCreateView calls so the inflated tree and its listeners are built once and
	 * returned again when the view is recreated.
	 */
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All image work is grouped under the Picasso tag "image", which the scroll handler pauses
		// and resumes and onDestroyView cancels.
		imageLoader = Picasso.with(context);
		marketAdapter = new MarketListAdapter(context);
		marketAdapter.setOnItemClickListener(this);
		recommendAdapter = new MarketAdvertAdapter(context);
		requestQueue = RequestManager.getInstance().getRequestQueue();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The stored model is shown at once, before the network answer; a null result makes
		// showMarket show the empty view.
		MarketModel market = (MarketModel) AppUtils.readObject("market.data");
		showMarket(market);
		onRefresh();
	}

	@Override
	public void onClick(View v) {
		// The toolbar's right button opens the category screen, and a buy button likes the
		// MarketBean kept in its tag. Any other click, such as on the empty or error view, reloads
		// page 1.
		if (v.getId() == R.id.weiquan_titlebar_rightbtn) {
			startActivity(new Intent(context, MarketTypeActivity.class));
		} else if (v.getId() == R.id.item_buy) {
			addLike((MarketBean) v.getTag());
		} else {
			onRefresh();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.weiquan_message_layout,
					container, false);

			toolBar = (UIToolBar) rootView.findViewById(R.id.weiquan_toolbar);
			toolBar.setTitle(R.string.weiquan_tab_sale_text);
			toolBar.setOnPostClickListener(this);
			toolBar.hideBackButton();
			toolBar.showPostButton(R.drawable.ic_type);

			emptyView = (EmptyView) rootView
					.findViewById(R.id.weiquan_empty_view);
			emptyView.setOnErrorClickListener(this);
			emptyView.setOnEmptyClickListener(this);

			refreshListView = (PullToRefreshListView) rootView
					.findViewById(R.id.weiquan_listview);
			// Pull-to-refresh stays off until showMarket has shown content.
			refreshListView.setPullToRefreshEnabled(false);

			listView = refreshListView.getRefreshableView();
			int padding = DensityUtil.dip2px(context, 8f);
			listView.setPadding(padding, 0, padding, padding);
			listView.setDivider(null);
			listView.setDividerHeight(DensityUtil.dip2px(context, 10f));
			listView.setBackgroundResource(R.color.weiquan_index_bgcolor);
			listView.setOnScrollListener(this);
			refreshListView.setOnRefreshListener(this);

			headerGridView = (GridView) inflater.inflate(
					R.layout.weiquan_market_header_view, container, false);
			headerGridView.setNumColumns(2);
			headerGridView.setAdapter(recommendAdapter);
			headerGridView.setVisibility(View.GONE);
			headerGridView
					.setOnItemClickListener(new MarketItemClickListener(this));

			// The grid is wrapped in a FrameLayout and added with isSelectable false, so the
			// header is not clicked as a list row.
			FrameLayout headerView = new FrameLayout(context);
			headerView.addView(headerGridView);
			listView.addHeaderView(headerView, null, false);

			// Added with isSelectable false, so the footer row is never clickable; loadingView
			// inside it is shown only while a next page loads.
			View footerView = View.inflate(context, R.layout.weiquan_loading_layout, null);
			loadingView = footerView.findViewById(R.id.weiquan_loading_view);
			loadingView.setVisibility(View.GONE);
			listView.addFooterView(footerView, null, false);
			listView.setAdapter(marketAdapter);
			emptyView.setAdapter(marketAdapter);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		imageLoader.cancelTag("image");
		((ViewGroup) rootView.getParent()).removeView(rootView);
		super.onDestroyView();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Image loading runs only while idle or touch scrolling, not while flinging
		if ((scrollState == SCROLL_STATE_IDLE)
				|| (scrollState == SCROLL_STATE_TOUCH_SCROLL)) {
			imageLoader.resumeTag("image");
		} else
			imageLoader.pauseTag("image");
		// The count includes the header and footer rows. With 10 items the list has 12 rows, so
		// the next page is asked for when position 11, the footer, is visible and scrolling stops.
		if (scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			if (hasMore) {
				page++;
				loadingView.setVisibility(View.VISIBLE);
				loadMarket();
			} else {
				loadingView.setVisibility(View.GONE);
			}
		}

	}

	private static final String TAG_ADD_LIKE = "ADD_LIKE_TASK";

	private void addLike(MarketBean item) {
		// Without a login the user is sent to LoginActivity and no request is made.
		if (!AppContext.getInstance().isLoggedIn()) {
			startActivity(new Intent(context, LoginActivity.class));
		} else {
			String userId = AppContext.getInstance().getLoginUserId();
			AddLikeRequest request = new AddLikeRequest(userId, item.getQuan_id(),
					item.getId(), item.getUser_id());
			requestQueue.add(request, new MarketFragmentResponseListener(this,
					TAG_ADD_LIKE));
		}
	}

	private static final String TAG_MARKET_TASK = "GET_MARKET_TASK";

	void showMarket(MarketModel market) {
		if (market != null) {
			recommendAdapter.setItems(market.getTuijian());
			recommendAdapter.notifyDataSetChanged();
			headerGridView.setVisibility(View.VISIBLE);

			List<MarketBean> items = market.getItems();
			// A missing or empty page sets hasMore false, which stops load-more requests until a
			// refresh brings items again.
			hasMore = (items != null) && items.size() > 0;
			loadingView.setVisibility(View.GONE);
			// Items are appended to what the adapter already holds, so each new page follows the
			// earlier ones.
			marketAdapter.addItems(market.getItems());
			marketAdapter.notifyDataSetChanged();
			refreshListView.setPullToRefreshEnabled(true);
			emptyView.showContent();
		} else {
			emptyView.showEmpty();
		}

	}

	private void loadMarket() {
		// The loading state is shown for every request, load-more included.
		emptyView.showLoading();
		String userId = AppContext.getInstance().getLoginUserId();
		requestQueue.add(new MarketRequest(userId, "" + page),
				new MarketFragmentResponseListener(this, TAG_MARKET_TASK));
	}

	final void finishRefresh() {
		// Guarded so onRefreshComplete runs only once per refresh started by onRefresh.
		if (refreshing) {
			refreshing = false;
			refreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onRefresh() {
		// Restarting at page 1 and setting refreshing lets finishRefresh close the pull-to-refresh
		// header once the reply is handled.
		page = 1;
		refreshing = true;
		loadMarket();
	}

}
