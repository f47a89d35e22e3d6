/*
 * Shows one market item, with its id taken from the "market_detail_id" extra. onCreate builds the
 * views, then loadDetail shows a loading EmptyView over the window and queues a
 * MarketDetailRequest. A MarketDetailResponseListener tagged "GET_MARKET_TASK" is built with this
 * activity. bindDetail fills the price, comment, shop and recommendation sections from a
 * MarketDetail. Buying, sharing and loading more comments all read values that bindDetail stored.
 * bindDetail, loadDetail, emptyView, commentView and commentPage have package visibility, open to
 * the listener classes in this package that are constructed with this activity.
 */
package com.briviza.mobile.weiquan;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.RequestManager;
import com.android.volley.toolbox.TaskQueue;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.adapter.ImagePagerAdapter;
import com.briviza.mobile.weiquan.adapter.OnItemClickListener;
import com.briviza.mobile.weiquan.adapter.RecommendAdapter;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.MarketBean;
import com.briviza.mobile.weiquan.bean.MarketDetail;
import com.briviza.mobile.weiquan.bean.MarketSale;
import com.briviza.mobile.weiquan.bean.UserBean;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.request.MarketCommentRequest;
import com.briviza.mobile.weiquan.request.MarketDetailRequest;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.widget.CirclePageIndicator;
import com.briviza.mobile.weiquan.widget.EmptyView;
import com.briviza.mobile.weiquan.widget.UICommentView;
import com.briviza.mobile.weiquan.widget.UIToolBar;
import com.umeng.sharesdk.ShareHelper;

import java.util.List;

public class MarketDetailActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
	/**
	 * Item id from the intent; sent with every detail request.
	 */
	private String detailId;
	private TextView contentText;
	private TextView nowPriceText;
	private TextView sourcePriceText;
	private TextView addressText;
	private TextView sourceText;
	private TextView commentCountText;
	private TextView commentNumText;
	private TextView likeText;

	private TextView shareText;
	private TextView buyText;
	private ViewPager imagePager;
	private CirclePageIndicator indicator;
	private ImagePagerAdapter imageAdapter;
	/**
	 * Set only by bindDetail; shareDetail and loadMoreComments read it, so they depend on a
	 * completed bind.
	 */
	private MarketDetail detail;
	private RecyclerView recyclerView;
	UICommentView commentView;
	private View commentLayout;
	EmptyView emptyView;
	private View detailLayout;
	private View saleView;
	private TextView saleNameText;
	private TextView saleCountText;
	private ImageView saleImage;
	private TextView saleAttentionText;
	/**
	 * The first image URL of the last bind, used as the share thumbnail; null until a bind brings
	 * images.
	 */
	private String thumbImageUrl;
	private RecommendAdapter recommendAdapter;
	/**
	 * Starts at 0. loadMoreComments raises it before each request, so the first extra request asks
	 * for page 1. bindDetail passes commentPage == 1 to showComments.
	 */
	int commentPage;
	private TextView recommendText;

	private TaskQueue requestQueue;

	private void setDrawableLeft(TextView textView, int resid) {
		Drawable drawable = getResources().getDrawable(resid);
		// Draws the icon at half its intrinsic size, with integer division: a 48x48 drawable
		// becomes 24x24, and a 45-pixel side becomes 22.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * A null detail changes nothing, so the loading view and the hidden detail layout stay as they
	 * were.
	 */
	final void bindDetail(MarketDetail marketDetail) {
		if (marketDetail != null) {
			emptyView.hide();
			this.detail = marketDetail;
			detailLayout.setVisibility(View.VISIBLE);
			List<String> imageUrls = detail.getThumb_imgs();
			// The indicator shows only for two or more images. A null or empty list leaves the
			// adapter and thumbImageUrl as they were.
			if (imageUrls != null && imageUrls.size() > 0) {
				thumbImageUrl = imageUrls.get(0);
				imageAdapter.setImageUrls(imageUrls);
				imageAdapter.notifyDataSetChanged();
				indicator.setVisibility(imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
			}
			// The buy URL is kept as the button's tag; onClick reads it back with
			// getTag().toString().
			buyText.setTag(marketDetail.getBuy_url());
			contentText.setText(marketDetail.getTitle());
			nowPriceText.setText("\uffe5" + marketDetail.getC_price());
			likeText.setText(marketDetail.getWantbuy_count());
			commentNumText.setText(marketDetail.getComment_count());
			sourcePriceText.setText(getString(R.string.weiquan_market_source_price_text,
					marketDetail.getS_price()));
			addressText.setText(getString(R.string.weiquan_market_sale_address_text,
					marketDetail.getAreaName()));
			sourceText.setText(getString(R.string.weiquan_market_source_area_text,
					marketDetail.getQuan_name()));
			commentCountText.setText(getString(R.string.weiquan_market_comment_count_text,
					marketDetail.getComment_count()));

			// "Load more" shows when the server total exceeds the comments in this response. For
			// example, 25 total with 10 returned shows it; 10 with 10 hides it. A null list counts
			// as 0 and hides the comment section.
			int total = Integer.valueOf(marketDetail.getComment_count());
			List<UserBean> comments = marketDetail.getComment();
			int len = comments != null ? comments.size() : 0;
			commentView.setLoadMore(total > len);
			commentView.showComments(comments, commentPage == 1);
			commentLayout.setVisibility(len > 0 ? View.VISIBLE : View.GONE);

			// The shop block is shown only when shopinfo is present.
			MarketSale marketSale = marketDetail.getShopinfo();
			if (marketSale != null) {
				saleNameText.setText(marketSale.getShop_name());
				loadImage(marketSale.getShop_photo(), R.drawable.weiquan_placeholder_drawable,
						saleImage);
				saleCountText.setText(getString(R.string.weiquan_market_sale_count,
						marketSale.getItems_count()));
				saleAttentionText.setText(getString(R.string.weiquan_market_sale_attention,
						marketSale.getLike_count()));
				saleView.setVisibility(View.VISIBLE);
			} else {
				saleView.setVisibility(View.GONE);
			}

			List<MarketBean> recommendItems = marketDetail.getRecommend();
			// The adapter is attached only here, and only with items; otherwise the list and its
			// heading are both hidden.
			if (recommendItems != null && recommendItems.size() > 0) {
				recommendAdapter.setItems(marketDetail.getRecommend());
				recyclerView.setAdapter(recommendAdapter);
				recyclerView.setVisibility(View.VISIBLE);
				recommendText.setVisibility(View.VISIBLE);
			} else {
				recyclerView.setVisibility(View.GONE);
				recommendText.setVisibility(View.GONE);
			}
		}
	}

	private void loadImage(String url, int placeholderId, ImageView image) {
		// A null or empty URL leaves the image view untouched; otherwise Picasso shows the
		// placeholder until the image loads.
		if (!TextUtils.isEmpty(url)) {
			com.squareup.picasso.Picasso.with(this).load(url).placeholder(placeholderId).into(image);
		}
	}

	private void initViews() {
		UIToolBar toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolbar.setTitle(getTitle());

		initEmptyView();

		contentText = (TextView) findViewById(R.id.item_content);
		nowPriceText = (TextView) findViewById(R.id.item_now_price);
		sourcePriceText = (TextView) findViewById(R.id.item_source_price);
		sourcePriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线

		addressText = (TextView) findViewById(R.id.item_address);
		sourceText = (TextView) findViewById(R.id.item_source);
		commentCountText = (TextView) findViewById(R.id.item_comment_count);
		likeText = (TextView) findViewById(R.id.item_like_num);
		commentNumText = (TextView) findViewById(R.id.item_comment_num);
		buyText = (TextView) findViewById(R.id.item_now_buy);
		shareText = (TextView) findViewById(R.id.item_share_sns);

		buyText.setOnClickListener(this);
		shareText.setOnClickListener(this);

		setDrawableLeft(shareText, R.drawable.item_share);
		setDrawableLeft(likeText, R.drawable.item_love_normal);
		setDrawableLeft(commentNumText, R.drawable.item_comment);

		imagePager = (ViewPager) findViewById(R.id.item_pager);
		indicator = (CirclePageIndicator) findViewById(R.id.item_indicator);
		imageAdapter = new ImagePagerAdapter(this);
		imagePager.setAdapter(imageAdapter);
		indicator.setViewPager(imagePager);

		commentView = (UICommentView) findViewById(R.id.item_panel_view);
		commentView.setOnClickMoreListener(this);

		detailLayout = findViewById(R.id.item_layout);
		// Hidden until bindDetail gets a non-null detail.
		detailLayout.setVisibility(View.GONE);

		commentLayout = findViewById(R.id.item_comment_view);

		saleView = findViewById(R.id.item_sale_view);
		saleNameText = (TextView) findViewById(R.id.item_sale_name);
		saleCountText = (TextView) findViewById(R.id.item_sale_count);
		saleImage = (ImageView) findViewById(R.id.item_sale_image);
		saleAttentionText = (TextView) findViewById(R.id.item_sale_attention);

		recommendText = (TextView) findViewById(R.id.item_recommend_view);

		recyclerView = (RecyclerView) findViewById(R.id.item_recyclerview);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		// Recommendations scroll horizontally.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recommendAdapter = new RecommendAdapter(this);
		// The adapter is not attached yet; bindDetail attaches it once recommendations arrive.
		recommendAdapter.setOnItemClickListener(this);
	}

	private void initEmptyView() {
		emptyView = new EmptyView(this);
		// The EmptyView is added to the window's decor view, centred by Gravity.CENTER, so it sits
		// over the content layout. Its error click goes to a MarketDetailClickListener built with
		// this activity.
		ViewGroup root = (ViewGroup) getWindow().getDecorView();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		root.addView(emptyView, params);
		emptyView.setOnErrorClickListener(new MarketDetailClickListener(this));
	}

	final void loadDetail() {
		// The loading state shows before the request. The queue is stored in the field that
		// loadMoreComments later uses, so loadDetail must run first.
		emptyView.showLoading();
		String userId = AppContext.getInstance().getLoginUserId();
		requestQueue = RequestManager.getInstance().getRequestQueue();
		// The same listener class handles comment pages; the "GET_MARKET_TASK" and
		// "GET_COMMENT_TASK" tags tell the two requests apart.
		requestQueue.add(new MarketDetailRequest(userId, detailId), new MarketDetailResponseListener(this,
				"GET_MARKET_TASK"));
	}

	private void loadMoreComments() {
		// The page is incremented before the request; a failed request steps it back.
		commentPage++;
		// Quan id and item id come from the bound detail, not from detailId.
		String quanId = detail.getQuan_id();
		String itemId = detail.getId();
		String userId = AppContext.getInstance().getLoginUserId();
		// The page number is sent as a string, built by concatenation.
		requestQueue.add(new MarketCommentRequest(userId, quanId, itemId, commentPage + ""),
				new MarketDetailResponseListener(this, "GET_COMMENT_TASK"));
	}

	private void shareDetail() {
		// Sharing uses the title, the title followed by the buy URL, the buy URL, thumbImageUrl
		// and a bundled drawable. QQ Zone and WeChat are registered with keys from ApiUrls.
		String content = detail.getTitle();
		String url = detail.getBuy_url();
		ShareHelper helper = new ShareHelper(this);
		helper.addQQZonePlatform(ApiUrls.qqAppId, ApiUrls.qqSecret);
		helper.addWXPlatform(ApiUrls.weixinAppId, ApiUrls.weixinSecret);
		helper.setShareContent(content, content + url, url, thumbImageUrl, R.drawable.ic_share);
		helper.openShare();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_share_sns:
			shareDetail();
			break;

		case R.id.item_now_buy:
			// Opens the buy URL that bindDetail stored as this view's tag.
			AppUtils.openUrl(this, v.getTag().toString());
			break;

		// This click arrives through the listener that initViews gave to commentView.
		case R.id.item_more_comment:
			loadMoreComments();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_market_detail_layout);
		// Read before initViews and loadDetail, which sends it in the request.
		detailId = getIntent().getStringExtra("market_detail_id");
		initViews();
		loadDetail();
	}

	@Override
	public void onItemClick(View view) {
		// Each recommendation view carries its MarketBean as its tag, and the click opens a new
		// detail screen for that item's id.
		MarketBean marketBean = (MarketBean) view.getTag();
		AppUtils.openMarketDetail(this, marketBean.getId());
	}

}
