/*
 * Shows the market items for one category id passed as the intent extra "market_type_id". A
 * sectioned adapter holds a category-tag section and a hot-items section, and a list footer shows
 * while the next page loads. onCreate sets up views, shows the object read under a key built from
 * the id, then calls onRefresh for page 1. showItems adds or removes sections by which lists a
 * response holds, and scrolling to the end asks for the next page while hasMore is set. Requests
 * go through the shared queue with a MarketGridResponseListener.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.MarketGridAdapter;
import com.briviza.mobile.weiquan.adapter.MarketNavAdapter;
import com.briviza.mobile.weiquan.adapter.SectionedAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.bean.MarketItem;
import com.briviza.mobile.weiquan.bean.MarketWord;
import com.briviza.mobile.weiquan.request.MarketItemRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.List;

public class MarketGridActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
		CompletionCallback
{
	private UIToolBar toolBar;
	private ListView listView;
	EmptyView emptyView;
	private PullToRefreshListView refreshListView;
	MarketGridAdapter todayHotAdapter;

	private MarketNavAdapter categoryAdapter;
	private SectionedAdapter<Adapter> concatAdapter;

	private com.android.volley.toolbox.TaskQueue requestQueue;

	private int page = 1;
	private boolean hasMore;
	boolean refreshing;
	private View loadingView;
	private String typeId = "";
	/**
	 * Package-private, like emptyView, todayHotAdapter and refreshing, so other classes in this
	 * package can reach it.
	 */
	String cacheKey;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_message_layout);
		typeId = getIntent().getStringExtra("market_type_id");
		// With the id "12" the key is "market_list_12.data"; a missing extra is formatted as
		// "null", giving "market_list_null.data".
		cacheKey = String.format("market_list_%s.data", typeId);
		initViews();
		requestQueue = RequestManager.getInstance().getRequestQueue();
		// The stored object is shown before the first request answers; null leads to showEmpty.
		showItems((MarketItem) AppUtils.readObject(cacheKey));
		onRefresh();
	}

	final void showItems(MarketItem item)
	{
		if (item == null)
		{
			showEmpty();
		}
		else
		{
			List<MarketWord> tags = item.getNavs();
			List<MarketBean> items = item.getItems();
			// Only the item list decides hasMore, so a reply with tags but no items still stops
			// load-more.
			hasMore = (items != null) && items.size() > 0;
			boolean hasTags = (tags != null && tags.size() > 0);
			// With neither list there is nothing to show, so showEmpty drops both sections.
			if (!hasMore && !hasTags)
			{
				showEmpty();
			}
			else
			{
				// Tags re-add their section if an earlier reply or showEmpty removed it; without
				// tags the section is taken out.
				if (hasTags)
				{
					addCategoryAdapter();
					categoryAdapter.setItems(tags);
				}
				else
				{
					removeCategoryAdapter();
				}
				if (hasMore)
				{
					addTodayHotAdapter();
					// Items are appended to the hot adapter, so page 2 follows page 1 in the same
					// section.
					todayHotAdapter.addItems(items);
					loadingView.setVisibility(View.GONE);
				}
				else
				{
					loadingView.setVisibility(View.GONE);
				}
				// One notify on the sectioned adapter refreshes both sections.
				concatAdapter.notifyDataSetChanged();
				refreshListView.setPullToRefreshEnabled(true);
				emptyView.showContent();
			}
		}
	}

	private void initViews()
	{
		toolBar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolBar.setTitle(R.string.weiquan_tab_sale_text);
		toolBar.setOnPostClickListener(this);

		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(this);
		emptyView.setOnEmptyClickListener(this);

		refreshListView = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
		refreshListView.setPullToRefreshEnabled(false);

		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(0);
		listView.setBackgroundResource(R.color.weiquan_index_bgcolor);
		// The scroll listener is set on the refresh wrapper here, not on the inner ListView.
		refreshListView.setOnScrollListener(this);
		refreshListView.setOnRefreshListener(this);

		View footerView = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footerView.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		listView.addFooterView(footerView, null, false);

		concatAdapter = new SectionedAdapter<Adapter>(this);
		categoryAdapter = new MarketNavAdapter(this);
		todayHotAdapter = new MarketGridAdapter(this);
		// Sections are first added in this order, category then hot items; the same add methods
		// restore them later.
		addCategoryAdapter();
		addTodayHotAdapter();
		listView.setAdapter(concatAdapter);
		emptyView.setAdapter(concatAdapter);
	}

	private void addCategoryAdapter()
	{
		// The hasSection check keeps a section from being added twice when several replies arrive.
		if (!concatAdapter.hasSection("热门分类"))
		{
			concatAdapter.addSection("热门分类", categoryAdapter);
		}
	}

	private void addTodayHotAdapter()
	{
		if (!concatAdapter.hasSection("今日热门"))
		{
			concatAdapter.addSection("今日热门", todayHotAdapter);
		}
	}

	private void removeCategoryAdapter()
	{
		// Removed when a reply has no tags; addCategoryAdapter restores it once tags come back.
		concatAdapter.removeSection("热门分类");
	}

	private void loadItems()
	{
		emptyView.showLoading();
		String userId = AppContext.getInstance().getLoginUserId();
		requestQueue.add(new MarketItemRequest(userId, "" + page, typeId), new MarketGridResponseListener(this));
	}

	private void showEmpty()
	{
		// Clearing removes both sections, which is why showItems re-adds them through the guarded
		// add methods.
		concatAdapter.clear();
		concatAdapter.notifyDataSetChanged();
		emptyView.showEmpty();
	}

	final void finishRefresh()
	{
		if (refreshing)
		{
			refreshing = false;
			refreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.weiquan_titlebar_rightbtn)
		{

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
		// The count includes the footer row, so the next page is asked for once the footer is the
		// last visible row and scrolling has stopped.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount()
				- 1)
		{
			if (hasMore)
			{
				page++;
				loadingView.setVisibility(View.VISIBLE);
				loadItems();
			}
			else
			{
				loadingView.setVisibility(View.GONE);
			}
		}
	}
}
