/*
 * Shows one quan: a header with its logo, name, intro, counts and author, a follow toggle, and a
 * pager with one tab for each navigation tag. onCreate builds the views and shows the detail
 * cached under "quan_<quanId>.data". It then calls loadData, which queues a QuanDetailRequest
 * whose reply goes to a QuanDetailTask tagged "GET_DETAIL_TASK". showDetail fills everything from
 * a detail and chooses the empty or the content state by whether the pager received any tags.
 * onLoadFailed shows the retry view only while no tabs are shown. The follow button sends a follow
 * or an unfollow request depending on noticed.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.adapter.QuanPagerAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanDetail;
import com.briviza.mobile.weiquan.request.FollowQuanRequest;
import com.briviza.mobile.weiquan.request.QuanDetailRequest;
import com.briviza.mobile.weiquan.request.UnfollowQuanRequest;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.TabPageIndicator;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.squareup.picasso.Picasso;

/**
 * A quan's page: its header, the follow button and one page of says per tag. The cached detail shows
 * first.
 */
public class QuanListActivity extends BaseActivity implements View.OnClickListener {

	String cacheKey;
	/**
	 * This holds is_care from the most recently shown detail, and it decides which request a tap
	 * on the button sends.
	 */
	boolean noticed;
	TextView noticeText;
	ImageView noticeIcon;
	View noticeButton;
	private String quanId;
	private UIToolBar toolbar;
	private ImageView logoImage;
	private TextView nameText, introText, countText, authorText;
	private EmptyView emptyView;
	private QuanPagerAdapter pagerAdapter;
	private TabPageIndicator indicator;

	static void showDetail(QuanListActivity activity, QuanDetail detail) {
		activity.toolbar.setTitle(detail.getName());
		activity.nameText.setText(detail.getName());
		activity.introText.setText(detail.getIntr());
		// The say count and the comment count are formatted into the quan_count_text string.
		activity.countText.setText(activity.getString(R.string.quan_count_text, detail.getSay_count(),
				detail.getComment_count()));
		activity.authorText.setText(detail.getNick_name());
		Picasso.with(activity).load(detail.getLogo()).placeholder(R.drawable.weiquan_placeholder_drawable).into(activity.logoImage);
		activity.noticed = detail.getIs_care();
		// The label and the icon change together, so the button always offers the opposite of the
		// current follow state.
		activity.noticeText.setText(activity.noticed ? R.string.detail_delete_notice : R.string.detail_add_notice);
		activity.noticeIcon.setImageResource(activity.noticed ? R.drawable.delete_notice_btn : R.drawable.add_btn);
		// The button starts disabled in onCreate and is enabled only once a detail has been shown.
		activity.noticeButton.setEnabled(true);
		// The sub-module id is set before the tags, and both notify calls follow, so the pager and
		// the tab indicator rebuild from the new tags together.
		activity.pagerAdapter.setSubModuleId(detail.getSay_list_type());
		activity.pagerAdapter.setTypes(detail.getNav_tags());
		activity.pagerAdapter.notifyDataSetChanged();
		activity.indicator.notifyDataSetChanged();
		// A detail that has no navigation tags shows the empty state even though the header has
		// been filled.
		if (activity.pagerAdapter.isTypesEmpty()) {
			activity.emptyView.showEmpty();
		} else {
			activity.emptyView.showContent();
		}
	}

	/**
	 * A failed load shows the retry view unless a detail is already shown.
	 */
	void onLoadFailed() {
		if (pagerAdapter.isTypesEmpty()) {
			emptyView.showError();
		}
	}

	void loadData() {
		// The loading state appears only while there are no tabs, so a cached detail stays visible
		// during the reload.
		if (pagerAdapter.isTypesEmpty()) {
			emptyView.showLoading();
		}
		RequestManager.getInstance().getRequestQueue().add(new QuanDetailRequest(AppContext.getInstance().getLoginUserId(), quanId),
				new QuanDetailTask(this, "GET_DETAIL_TASK"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_quan_layout);
		quanId = getIntent().getStringExtra("quanId");
		// For example, quanId "15" gives the cache key "quan_15.data".
		cacheKey = "quan_" + quanId + ".data";
		toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		logoImage = (ImageView) findViewById(R.id.quan_logo);
		nameText = (TextView) findViewById(R.id.quan_name);
		introText = (TextView) findViewById(R.id.quan_intro);
		countText = (TextView) findViewById(R.id.quan_count);
		authorText = (TextView) findViewById(R.id.quan_author);
		noticeButton = findViewById(R.id.quan_notice_button);
		noticeText = (TextView) findViewById(R.id.quan_notice_text);
		noticeIcon = (ImageView) findViewById(R.id.quan_notice_icon);
		noticeButton.setOnClickListener(this);
		// The button stays disabled until showDetail knows the follow state.
		noticeButton.setEnabled(false);
		emptyView = (EmptyView) findViewById(R.id.weiquan_empty_view);
		// A click on the retry view goes to a QuanListClickListener that holds this activity.
		emptyView.setOnErrorClickListener(new QuanListClickListener(this));
		ViewPager pager = (ViewPager) findViewById(R.id.weiquan_quan_pager);
		pagerAdapter = new QuanPagerAdapter(getSupportFragmentManager(), "2");
		pagerAdapter.setModuleId(quanId);
		pager.setAdapter(pagerAdapter);
		indicator = (TabPageIndicator) findViewById(R.id.weiquan_tab_indicator);
		indicator.setViewPager(pager);
		QuanDetail cached = (QuanDetail) AppUtils.readCacheObject(cacheKey);
		// With nothing cached, the loading state comes from loadData.
		if (cached != null) {
			showDetail(this, cached);
		}
		loadData();
	}

	@Override
	public void onClick(View v) {
		// A visitor who is not logged in is sent to the login screen, and no request is sent.
		if (!AppContext.getInstance().isLoggedIn()) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		// Off until the reply, so a second tap cannot send the same change twice.
		noticeButton.setEnabled(false);
		String userId = AppContext.getInstance().getLoginUserId();
		// When already following, the tap sends an unfollow tagged "DEL_NOTICE_TASK". Otherwise it
		// sends a follow tagged "ADD_NOTICE_TASK".
		if (noticed) {
			RequestManager.getInstance().getRequestQueue().add(new UnfollowQuanRequest(userId, quanId), new QuanDetailTask(this, "DEL_NOTICE_TASK"));
		} else {
			RequestManager.getInstance().getRequestQueue().add(new FollowQuanRequest(userId, quanId), new QuanDetailTask(this, "ADD_NOTICE_TASK"));
		}
	}
}
