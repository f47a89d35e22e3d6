/*
 * Shows a user's home page: a header with the user, above a timeline of that user's says. onCreate
 * builds the header and the footer and shows the cached page stored under
 * "personal_<userId>.data". It then calls onRefresh, which loads page 1 through a
 * UserSayListRequest whose reply goes to a PersonalTask. showData fills the header when the data
 * carries a user, adds the says and turns pull-to-refresh on. finishRefresh ends a refresh spin,
 * and scrolling onto the footer loads the next page while hasMore is set.
 */
package com.briviza.mobile.weiquan;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.PersonTimelineAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanItemModel;
import com.briviza.mobile.weiquan.bean.User;
import com.briviza.mobile.weiquan.bean.UserQuanList;
import com.briviza.mobile.weiquan.request.UserSayListRequest;
import com.briviza.mobile.weiquan.widget.CompletionCallback;
import com.briviza.mobile.weiquan.widget.PullToRefreshListView;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.squareup.picasso.Picasso;

/**
 * A user's home page (extra "userId"): the user over a timeline of the user's says, page by page.
 * The first page is cached per user and shown first.
 */
public class PersonalActivity extends BaseActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, CompletionCallback {

	PersonTimelineAdapter adapter;
	View loadingView;
	boolean hasMore;
	boolean refreshing;
	/**
	 * The key is built from the shown user's id. For example, userId "42" gives
	 * "personal_42.data".
	 */
	String cacheKey;
	private String userId;
	private int page = 1;
	private PullToRefreshListView pullToRefreshList;
	private UIToolBar toolbar;
	private ImageView faceImage;
	private TextView nameText, signatureText;

	static void showData(PersonalActivity activity, UserQuanList data) {
		// With no cached data, nothing is drawn.
		if (data == null)
			return;
		User user = data.getUser();
		// If the data carries no user, the header keeps what it shows, but the says are still
		// added.
		if (user != null) {
			activity.toolbar.setTitle(user.getNick_name());
			activity.nameText.setText(user.getNick_name());
			activity.signatureText.setText(user.getSignature());
			Picasso.with(activity).load(user.getUser_face()).placeholder(R.drawable.ic_default_avatar).into(activity.faceImage);
		}
		activity.adapter.addItems(data.getSays());
		activity.adapter.notifyDataSetChanged();
		// This also runs for cached data, so pull-to-refresh can be on before any network reply.
		activity.pullToRefreshList.setPullToRefreshEnabled(true);
	}

	private void loadData() {
		// Both the viewer's id and the shown user's id are sent, along with the page number as a
		// string. This screen shows no loading state.
		RequestManager.getInstance().getRequestQueue().add(new UserSayListRequest(AppContext.getInstance().getLoginUserId(), userId, String.valueOf(page)), new PersonalTask(this));
	}

	final void finishRefresh() {
		if (refreshing) {
			refreshing = false;
			pullToRefreshList.onRefreshComplete();
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh and the first load in onCreate both start from page 1.
		page = 1;
		refreshing = true;
		loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_personal_layout);
		userId = getIntent().getStringExtra("userId");
		cacheKey = "personal_" + userId + ".data";
		toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.weiquan_listview);
		ListView listView = pullToRefreshList.getRefreshableView();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		pullToRefreshList.setOnRefreshListener(this);
		pullToRefreshList.setPullToRefreshEnabled(false);

		View header = View.inflate(this, R.layout.weiquan_personal_header, null);
		faceImage = (ImageView) header.findViewById(R.id.personal_face);
		nameText = (TextView) header.findViewById(R.id.personal_name);
		signatureText = (TextView) header.findViewById(R.id.personal_signature);
		// The header is not selectable and takes list position 0. onItemClick reads items through
		// parent.getItemAtPosition, which accounts for that offset.
		listView.addHeaderView(header, null, false);
		View footer = View.inflate(this, R.layout.weiquan_loading_layout, null);
		loadingView = footer.findViewById(R.id.weiquan_loading_view);
		loadingView.setVisibility(View.GONE);
		listView.addFooterView(footer, null, false);

		adapter = new PersonTimelineAdapter(this);
		listView.setAdapter(adapter);
		// The cached page is shown before the refresh starts. showData returns at once when
		// nothing is cached.
		showData(this, (UserQuanList) AppUtils.readCacheObject(cacheKey));
		onRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast assumes that every selectable row holds a QuanItemModel.
		QuanItemModel item = (QuanItemModel) parent.getItemAtPosition(position);
		AppUtils.openDetail(this, item.getId(), false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer is the last row. For example, with 10 says plus the header and the footer the
		// count is 12, so position 11 must be visible before the next page loads.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && hasMore) {
			page += 1;
			hasMore = false;
			loadingView.setVisibility(View.VISIBLE);
			loadData();
		}
	}
}
