/*
 * Lists the quans of one tag, whose id arrives as the "typeId" argument set by newInstance.
 * onCreateView fills the adapter from the cache stored under "planet_<typeId>.data" and calls
 * onRefresh. onRefresh goes back to page 1 and queues a TagQuanListRequest whose reply goes to a
 * PlanetTask holding this fragment. showData adds a non-empty page and shows it, or shows the
 * empty state, and finishRefresh ends a pull-to-refresh spin once. Scrolling onto the footer loads
 * the next page while hasMore is set, and clicks on the error and empty views refresh.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.QuanAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.QuanModel;
import com.briviza.mobile.weiquan.request.TagQuanListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;

import java.util.List;

/**
 * The quans of one tag, page by page; cached quans show first and a tap opens the quan.
 */
public class PlanetFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, CompletionCallback {

	EmptyView emptyView;
	QuanAdapter adapter;
	View loadingView;
	boolean hasMore;
	boolean refreshing;
	String cacheKey;
	private String typeId;
	private int page = 1;
	private PullToRefreshListView pullToRefreshList;

	/**
	 * onCreateView reads typeId from these arguments. A fragment made with the plain constructor
	 * has no arguments, so getArguments() returns null there.
	 */
	public static PlanetFragment newInstance(String typeId) {
		PlanetFragment fragment = new PlanetFragment();
		Bundle args = new Bundle();
		args.putString("typeId", typeId);
		fragment.setArguments(args);
		return fragment;
	}

	static void showData(PlanetFragment fragment, List<QuanModel> data) {
		// A null or empty list leaves the rows as they are and only asks the empty view for its
		// empty state.
		if (data != null && data.size() > 0) {
			fragment.adapter.addItems(data);
			fragment.adapter.notifyDataSetChanged();
			// Pull-to-refresh starts off in onCreateView and is turned on only after a page with
			// rows has arrived.
			fragment.pullToRefreshList.setPullToRefreshEnabled(true);
			fragment.emptyView.showContent();
		} else {
			fragment.emptyView.showEmpty();
		}
	}

	final void finishRefresh() {
		if (refreshing) {
			refreshing = false;
			pullToRefreshList.onRefreshComplete();
		}
	}

	private void loadData() {
		emptyView.showLoading();
		// The viewer's id, the tag id and the page number as a string make up the request.
		RequestManager.getInstance().getRequestQueue().add(new TagQuanListRequest(AppContext.getInstance().getLoginUserId(), typeId, String.valueOf(page)),
				new PlanetTask(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weiquan_list_layout, container, false);
		typeId = getArguments().getString("typeId");
		// For example, typeId "7" gives the cache key "planet_7.data".
		cacheKey = "planet_" + typeId + ".data";
		pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.weiquan_listview);
		ListView listView = pullToRefreshList.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		pullToRefreshList.setOnRefreshListener(this);
		pullToRefreshList.setPullToRefreshEnabled(false);
		emptyView = (EmptyView) view.findViewById(R.id.weiquan_empty_view);
		emptyView.setOnErrorClickListener(this);
		emptyView.setOnEmptyClickListener(this);

		View footer = inflater.inflate(R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		// The footer is added as not selectable, so taps on it never reach onItemClick, and it
		// serves as the last row in the scroll check.
		listView.addFooterView(footer, null, false);

		adapter = new QuanAdapter(getActivity());
		// The cache object is cast without a check, which is why the annotation is needed. Cached
		// rows appear before the reply arrives.
		adapter.setItems((List<QuanModel>) AppUtils.readCacheObject(cacheKey));
		listView.setAdapter(adapter);
		emptyView.setAdapter(adapter);
		// A load starts every time onCreateView runs, so a rebuilt view fetches page 1 again.
		onRefresh();
		return view;
	}

	@Override
	public void onClick(View v) {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		page = 1;
		refreshing = true;
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		QuanModel item = (QuanModel) parent.getItemAtPosition(position);
		// A tap opens the list of the tapped quan, found by its quan id.
		AppUtils.openQuanList(getActivity(), item.getQuan_id());
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This needs the list to be idle with the footer visible. For example, 15 rows plus the
		// footer give a count of 16, so position 15 must be visible.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1 && hasMore) {
			page += 1;
			// The flag is cleared before the request, so further idle events send nothing until
			// hasMore is set again.
			hasMore = false;
			loadingView.setVisibility(View.VISIBLE);
			loadData();
		}
	}
}
