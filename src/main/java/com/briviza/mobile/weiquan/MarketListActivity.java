/*
 * Shows market items for one nav id and search word from the intent, in two lists inside a
 * ViewSwitcher: an image list and a grid-style list, both fed the same items. onCreate sets up
 * views and comparators, shows the list read under a key built from both extras, then calls
 * onRefresh for page 1. Replies go to a MarketListListener. The price, hot and date buttons pick a
 * comparator and re-sort both adapters, and the other button swaps between the two lists. Loading
 * footers, refresh completion and paging act on both lists together.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ViewSwitcher;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.MarketGridAdapter;
import com.briviza.mobile.weiquan.adapter.MarketImageAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.comparator.AddTimeComparator;
import com.briviza.mobile.weiquan.comparator.PriceComparator;
import com.briviza.mobile.weiquan.comparator.PriceDescComparator;
import com.briviza.mobile.weiquan.comparator.WantbuyCountComparator;
import com.briviza.mobile.weiquan.request.MarketListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MarketListActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, CompletionCallback
{
	/**
	 * One footer per list; setLoadingVisibility always changes both together.
	 */
	private View loadingView, gridLoadingView;
	private UIToolBar toolBar;
	private ListView listView, gridView;
	EmptyView emptyView;

	private ViewSwitcher viewSwitcher;

	private RadioButton priceButton, hotButton, dateButton, otherButton;
	private PullToRefreshListView listRefresh, gridRefresh;

	MarketImageAdapter listAdapter;
	MarketGridAdapter gridAdapter;

	private com.android.volley.toolbox.TaskQueue requestQueue;

	/**
	 * Both come from the intent and go into cacheKey and every MarketListRequest.
	 */
	private String navId = "", word = "";
	String cacheKey = "";
	private int page = 1;
	/**
	 * True when the last shown page had items; it drives load-more for both lists.
	 */
	private boolean hasItems;
	boolean refreshing;
	/**
	 * True while the price button means ascending order; each click flips it.
	 */
	private boolean priceAscending = true;
	/**
	 * True while the first ViewSwitcher child is shown; the other button flips it and updates its
	 * icon.
	 */
	private boolean listMode = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_market_image_layout);
		word = getIntent().getStringExtra("market_list_word");
		navId = getIntent().getStringExtra("market_list_navid");
		// With navId "3" and word "bag" the key is "market_imglist_3_bag.data".
		cacheKey = String.format("market_imglist_%1$s_%2$s.data", navId, word);
		initViews();
		// Price ascending is the starting order; the hot and date comparators are created on first
		// use in onClick.
		defaultComparator = new PriceComparator();
		priceDescComparator = new PriceDescComparator();
		sortComparator = defaultComparator;
		requestQueue = RequestManager.getInstance().getRequestQueue();
		// Unchecked cast: the stored object is taken to be a List of MarketBean, and null shows
		// the empty state.
		showItems((List<MarketBean>) AppUtils.readObject(cacheKey));
		onRefresh();
	}

	final void showItems(List<MarketBean> items)
	{
		hasItems = (items != null) && items.size() > 0;
		if (hasItems)
		{
			listAdapter.addItems(items);
			gridAdapter.addItems(items);
			// New items are appended and the whole list is sorted again, so a later page is merged
			// into the current order rather than left at the end.
			Collections.sort(gridAdapter.getItems(), sortComparator);
			Collections.sort(listAdapter.getItems(), sortComparator);
			gridAdapter.notifyDataSetChanged();
			listAdapter.notifyDataSetChanged();
			// Only listRefresh gets pull-to-refresh enabled here; gridRefresh keeps its layout
			// default.
			listRefresh.setPullToRefreshEnabled(true);
			emptyView.showContent();
			setLoadingVisibility(View.GONE);
		}
		else
		{
			emptyView.showEmpty();
			setLoadingVisibility(View.GONE);
		}
	}

	private void initViews()
	{
		toolBar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolBar.setTitle(R.string.weiquan_tab_sale_text);
		toolBar.setOnPostClickListener(this);
		priceButton = (RadioButton) findViewById(R.id.btn_price);
		hotButton = (RadioButton) findViewById(R.id.btn_hot);
		dateButton = (RadioButton) findViewById(R.id.btn_date);
		otherButton = (RadioButton) findViewById(R.id.btn_other);
		priceButton.setOnClickListener(this);
		hotButton.setOnClickListener(this);
		dateButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);

		viewSwitcher = (ViewSwitcher) findViewById(R.id.weiquan_switcher);
		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(this);
		emptyView.setOnEmptyClickListener(this);
		listRefresh = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
		listRefresh.setOnRefreshListener(this);
		// Stays off until showItems has items to show.
		listRefresh.setPullToRefreshEnabled(false);
		listView = listRefresh.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		gridRefresh = (PullToRefreshListView) findViewById(R.id.weiquan_gridview);
		// Both wrappers call onRefresh, and finishRefresh completes both.
		gridRefresh.setOnRefreshListener(this);
		gridView = gridRefresh.getRefreshableView();
		gridView.setOnScrollListener(this);
		View footerView = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footerView.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		listView.addFooterView(footerView, null, false);
		listAdapter = new MarketImageAdapter(this);
		listView.setAdapter(listAdapter);
		emptyView.setAdapter(listAdapter);

		// A view can have one parent only, so the second list gets its own footer; loadingView
		// and gridLoadingView are shown and hidden together.
		footerView = View.inflate(this, R.layout.weiquan_loading_layout, null);
		gridLoadingView = footerView.findViewById(R.id.weiquan_loading_view);
		gridLoadingView.setVisibility(View.GONE);
		gridView.addFooterView(footerView, null, false);
		gridAdapter = new MarketGridAdapter(this);
		gridView.setAdapter(gridAdapter);
	}

	private void loadItems()
	{
		emptyView.showLoading();
		String userId = AppContext.getInstance().getLoginUserId();
		requestQueue.add(new MarketListRequest(userId, "" + page, navId, word), new MarketListListener(this));
	}

	private void sortItems()
	{
		// Both adapters hold their own copy of the items, so both are re-sorted.
		Collections.sort(listAdapter.getItems(), sortComparator);
		Collections.sort(gridAdapter.getItems(), sortComparator);
		listAdapter.notifyDataSetChanged();
		gridAdapter.notifyDataSetChanged();
	}

	private void updateOtherIcon()
	{
		// listMode true shows the ic_market_list icon, false shows ic_market_grid.
		int resId = listMode ? R.drawable.ic_market_list : R.drawable.ic_market_grid;
		otherButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
	}

	private void setLoadingVisibility(int visibility)
	{
		loadingView.setVisibility(visibility);
		gridLoadingView.setVisibility(visibility);
	}

	final void finishRefresh()
	{
		if (refreshing)
		{
			refreshing = false;
			gridRefresh.onRefreshComplete();
			listRefresh.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_price:
				// From the start (priceAscending true), the first click selects the button and
				// sorts by price descending. The second click unselects it and returns to the
				// ascending comparator.
				if (priceAscending)
				{
					priceAscending = false;
					v.setSelected(true);
					sortComparator = priceDescComparator;
				}
				else
				{
					priceAscending = true;
					v.setSelected(false);
					sortComparator = defaultComparator;
				}
				sortItems();
				break;
			case R.id.btn_hot:
				// Created once and kept, so later clicks reuse the same comparator.
				if (hotComparator == null)
				{
					hotComparator = new WantbuyCountComparator();
				}
				sortComparator = hotComparator;
				sortItems();
				break;
			case R.id.btn_date:
				if (dateComparator == null)
				{
					dateComparator = new AddTimeComparator();
				}
				sortComparator = dateComparator;
				sortItems();
				break;
			case R.id.btn_other:
				if (listMode)
				{
					listMode = false;
					updateOtherIcon();
					// showNext and showPrevious move between the two ViewSwitcher children, the
					// list first and the grid second.
					viewSwitcher.showNext();
				}
				else
				{
					listMode = true;
					updateOtherIcon();
					viewSwitcher.showPrevious();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onRefresh()
	{
		page = 1;
		refreshing = true;
		loadItems();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Both lists share this handler and the single hasItems flag, so reaching the end of
		// either asks for the same next page.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount()
				- 1)
		{
			if (hasItems)
			{
				page++;
				setLoadingVisibility(View.VISIBLE);
				loadItems();
			}
			else
			{
				setLoadingVisibility(View.GONE);
			}
		}
	}

	private AddTimeComparator dateComparator;
	private PriceDescComparator priceDescComparator;
	private PriceComparator defaultComparator;
	private Comparator<MarketBean> sortComparator;
	private WantbuyCountComparator hotComparator;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The footer is added with isSelectable false, so clicks reach only item rows and the cast
		// sees a MarketBean.
		MarketBean item = (MarketBean) parent.getItemAtPosition(position);
		AppUtils.openMarketDetail(this, item.getId());
	}
}
