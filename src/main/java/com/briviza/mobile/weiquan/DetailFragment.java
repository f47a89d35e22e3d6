/*
 * Shows one tag's says as a paged, pull-to-refresh list backed by SayListAdapter. onCreateView
 * reads the arguments, builds the list with a loading footer and the state view, fills the adapter
 * from that module and type's cache file, then calls onRefresh. Every SayListRequest is sent by
 * loadData with the current page, and DetailFragmentTaskCallback gets this fragment, whose
 * hasMore, isRefresh and adapter fields are package-visible. onRefresh resets page to 1, while
 * scrolling to the end raises it by one.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.TaskRequest;
import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.SayListAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseFragment;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.request.AddLikeRequest;
import com.briviza.mobile.weiquan.request.DeleteLikeRequest;
import com.briviza.mobile.weiquan.request.SayListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;

import java.util.List;

/**
 * The says of one tag of a quan (moduleId), page by page, in the quan's list style (subModuleId).
 * The love and comment buttons of a row come back to onClick; any other click reloads.
 */
public class DetailFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, CompletionCallback {

	EmptyView stateView;
	SayListAdapter adapter;
	View loadingView;
	boolean hasMore;
	boolean isRefresh;
	String cacheKey;
	private String moduleId, typeId;
	private int page = 1;
	private PullToRefreshListView pullToRefreshList;

	public static DetailFragment newInstance(String moduleId, String subModuleId, String typeId) {
		DetailFragment fragment = new DetailFragment();
		Bundle args = new Bundle();
		args.putString("moduleId", moduleId);
		args.putString("subModuleId", subModuleId);
		args.putString("typeId", typeId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Only a load started by onRefresh ends the pull-to-refresh animation; page loads leave it
	 * untouched.
	 */
	void onLoadFinished() {
		if (isRefresh) {
			isRefresh = false;
			pullToRefreshList.onRefreshComplete();
		}
	}

	void addData(List<QuanItemModel> data) {
		adapter.addItems(data);
		adapter.notifyDataSetChanged();
		// Pulling stays disabled, as set in onCreateView, until the list has at least one row.
		if (adapter.isEmpty()) {
			stateView.showEmpty();
		} else {
			pullToRefreshList.setPullToRefreshEnabled(true);
		}
	}

	private void loadData() {
		// The state view is put into loading for every page, the first or a later one.
		stateView.showLoading();
		RequestManager.getInstance().getRequestQueue().add(new SayListRequest(AppContext.getInstance().getLoginUserId(), moduleId, String.valueOf(page), typeId, ""),
				new DetailFragmentTaskCallback(this, "GET_List_TASK"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weiquan_list_layout, container, false);
		moduleId = getArguments().getString("moduleId");
		typeId = getArguments().getString("typeId");
		// The cache file is per module and type, so each tag's fragment restores its own list.
		cacheKey = "says_" + moduleId + "_" + typeId + ".data";
		pullToRefreshList = (PullToRefreshListView) view.findViewById(R.id.weiquan_listview);
		ListView listView = pullToRefreshList.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		pullToRefreshList.setOnRefreshListener(this);
		pullToRefreshList.setPullToRefreshEnabled(false);
		stateView = (EmptyView) view.findViewById(R.id.weiquan_empty_view);
		stateView.setOnErrorClickListener(this);
		stateView.setOnEmptyClickListener(this);

		View footer = inflater.inflate(R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		// The footer is added as not selectable, so item clicks come only from say rows.
		listView.addFooterView(footer, null, false);

		adapter = new SayListAdapter(getActivity());
		adapter.setListStyle(getArguments().getString("subModuleId"));
		adapter.setItemClickListener(this);
		adapter.addItems((List<QuanItemModel>) AppUtils.readObject(cacheKey));
		listView.setAdapter(adapter);
		stateView.setAdapter(adapter);
		onRefresh();
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.loveBtn) {
			QuanItemModel model = (QuanItemModel) v.getTag();
			String userId = AppContext.getInstance().getLoginUserId();
			boolean liked = "1".equals(model.getIs_like());
			// The row shows the new state when the reply redraws the list.
			model.setIs_like(liked ? "0" : "1");
			model.setLike_count(String.valueOf(Integer.parseInt(model.getLike_count()) + (liked ? -1 : 1)));
			TaskRequest request = liked ? new DeleteLikeRequest(userId, model.getQuan_id(), model.getId())
					: new AddLikeRequest(userId, model.getQuan_id(), model.getId(), model.getUser_id());
			RequestManager.getInstance().getRequestQueue().add(request, new DetailFragmentTaskCallback(this, liked ? "DELETE_LIKE_TASK" : "ADD_LIKE_TASK"));
		} else if (v.getId() == R.id.commentBtn) {
			// The true flag here, against false in onItemClick, is the only difference between the
			// two ways into the detail.
			AppUtils.openDetail(getActivity(), ((QuanItemModel) v.getTag()).getId(), true);
		} else {
			// Any other click comes from the state view's error or empty taps, and both reload
			// from page 1.
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		isRefresh = true;
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		QuanItemModel model = (QuanItemModel) parent.getItemAtPosition(position);
		AppUtils.openDetail(getActivity(), model.getId(), false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// hasMore is cleared before loading so that another idle event at the bottom cannot ask
		// for the same page; for example, on page 1 this asks for page 2.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1 && hasMore) {
			page += 1;
			hasMore = false;
			loadingView.setVisibility(View.VISIBLE);
			loadData();
		}
	}
}
