/*
 * Runs the detail screen of one say through a single composite list: the detail header section,
 * the comment section and a loading footer. onCreate builds the views, shows the cached
 * QuanItemDetail if there is one, and posts DetailRefreshRunnable to the list so a load starts
 * after onCreate returns. Every request goes through send, which pairs it with a
 * DetailTaskCallback tagged by task type; that callback gets this activity, whose fields are
 * package-visible. showDetail stores the say in quanDetail, which onClick and quanId depend on,
 * and page together with hasMore drives the paging of comments.
 */
package com.briviza.mobile.weiquan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.toolbox.TaskRequest;
import com.android.volley.toolbox.RequestManager;
import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.AppUtils;
import com.briviza.mobile.weiquan.actions.ToastHelper;
import com.briviza.mobile.weiquan.adapter.CommentAdapter;
import com.briviza.mobile.weiquan.adapter.CompositeAdapter;
import com.briviza.mobile.weiquan.adapter.DetailAdapter;
import com.briviza.mobile.weiquan.api.ApiUrls;
import com.briviza.mobile.weiquan.app.AppContext;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.bean.QuanImgItem;
import com.briviza.mobile.weiquan.bean.QuanItemDetail;
import com.briviza.mobile.weiquan.request.AddCommentRequest;
import com.briviza.mobile.weiquan.request.AddLikeRequest;
import com.briviza.mobile.weiquan.request.DeleteLikeRequest;
import com.briviza.mobile.weiquan.request.DeleteSayRequest;
import com.briviza.mobile.weiquan.request.MarketCommentRequest;
import com.briviza.mobile.weiquan.request.SayDetailRequest;
import com.briviza.mobile.weiquan.widget.UIToolBar;

import java.util.ArrayList;

/**
 * A say: its content, likers and comment count (detailHeader), then its comments page by page; a bar to like it and
 * to open the comment box ("state" opens it at once); the toolbar deletes it for its author.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
	String cacheKey;
	boolean hasMore;
	int commentCount;
	QuanItemDetail quanDetail;
	CompositeAdapter<BaseAdapter> adapter;
	DetailAdapter detailHeader;
	CommentAdapter comments;
	ListView listView;
	View loadingView;
	View likeButton;
	View commentLayout;
	EditText commentEdit;
	private UIToolBar toolbar;
	private String sayId;
	private int page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weiquan_detail_layout);
		sayId = getIntent().getStringExtra("sayId");
		cacheKey = "detail_" + sayId + ".data";

		toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
		toolbar.setTitle(getTitle());
		toolbar.setOnMoreClickListener(this);

		listView = (ListView) findViewById(R.id.detail_listview);
		// The footer doubles as the loading flag: while it is visible, onScroll sends no further
		// page request.
		loadingView = getLayoutInflater().inflate(R.layout.weiquan_loading_layout, listView, false);
		listView.addFooterView(loadingView);
		detailHeader = new DetailAdapter(this);
		comments = new CommentAdapter(this);
		adapter = new CompositeAdapter<BaseAdapter>();
		// Section order fixes the list: the say's header rows come first and the comments after
		// them.
		adapter.addSection("detail", detailHeader);
		adapter.addSection("comments", comments);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);

		likeButton = findViewById(R.id.detail_like_btn);
		likeButton.setOnClickListener(this);
		findViewById(R.id.detail_comment_btn).setOnClickListener(this);
		findViewById(R.id.detail_comment_send).setOnClickListener(this);
		commentLayout = findViewById(R.id.detail_comment_layout);
		// The box opens at once when the caller sets the state extra to true; otherwise it starts
		// hidden.
		commentLayout.setVisibility(getIntent().getBooleanExtra("state", false) ? View.VISIBLE : View.GONE);
		commentEdit = (EditText) findViewById(R.id.detail_comment_edit);

		QuanItemDetail cached = (QuanItemDetail) AppUtils.readObject(cacheKey);
		if (cached != null) {
			showDetail(cached);
		}
		listView.post(new DetailRefreshRunnable(this));
	}

	void showDetail(QuanItemDetail detail) {
		quanDetail = detail;
		toolbar.setTitle(detail.getTitle());
		ArrayList<String> imageUrls = new ArrayList<String>();
		for (QuanImgItem item : detail.getContent()) {
			// Content entries of type 2 are gathered, in order, into the image URL list handed to
			// the header.
			if (item.getType() == 2) {
				imageUrls.add(item.getSource());
			}
		}
		detailHeader.setImageUrls(imageUrls);
		detailHeader.setItems(detail.getContent());
		detailHeader.setLikeUsers(detail.getLike());
		// A comment count that is not a decimal integer makes parseInt throw
		// NumberFormatException.
		commentCount = Integer.parseInt(detail.getComment_count());
		detailHeader.setCommentCount(commentCount);
		// The like button is selected only when is_like is exactly "1"; onClick uses the same test
		// to choose between unlike and like.
		likeButton.setSelected("1".equals(detail.getIs_like()));
		// Only the author may delete the say.
		if (detail.getUser_id().equals(AppContext.getInstance().getLoginUserId())) {
			toolbar.showMoreButton(R.drawable.delete_btn);
		}
		adapter.notifyDataSetChanged();
	}

	/** Loads the say and the first page of its comments anew. */
	void refresh() {
		// Cleared first so that onScroll cannot ask for a later page while the first one is being
		// reloaded.
		hasMore = false;
		comments.clearItems();
		send(new SayDetailRequest(userId(), quanId(), sayId), "GET_DETAIL_TASK");
		loadComments(1);
	}

	private void loadComments(int page) {
		// The requested page is kept so that onScroll can ask for page + 1 next.
		this.page = page;
		loadingView.setVisibility(View.VISIBLE);
		send(new MarketCommentRequest(userId(), quanId(), sayId, String.valueOf(page)), "GET_COMMENT_TASK");
	}

	private void send(TaskRequest request, String taskType) {
		RequestManager.getInstance().getRequestQueue().add(request, new DetailTaskCallback(this, taskType));
	}

	private String userId() {
		return AppContext.getInstance().getLoginUserId();
	}

	private String quanId() {
		// Before any say is loaded, the quan id falls back to ApiUrls.getQuanId().
		return quanDetail != null ? quanDetail.getQuan_id() : ApiUrls.getQuanId();
	}

	/** Writing needs a user: without one the login screen opens instead. */
	private boolean checkLogin() {
		if (!AppContext.getInstance().isLoggedIn()) {
			startActivity(new Intent(this, LoginActivity.class));
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Every action works on the loaded say.
		if (quanDetail == null) {
			return;
		}
		int id = v.getId();
		if (id == R.id.detail_comment_btn) {
			// Toggles the comment box: a hidden box becomes visible, and a visible one becomes
			// gone.
			commentLayout.setVisibility(commentLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (id == R.id.detail_comment_send) {
			if (TextUtils.isEmpty(commentEdit.getText())) {
				ToastHelper.show(this, R.string.detail_comment_hint);
			} else if (checkLogin()) {
				// The say's author is passed along with the comment text, which is sent untrimmed.
				send(new AddCommentRequest(userId(), quanId(), sayId, "0", quanDetail.getUser_id(),
						commentEdit.getText().toString()), "ADD_COMMENT_TASK");
			}
		} else if (id == R.id.detail_like_btn) {
			if (!checkLogin()) {
				return;
			}
			// The request is chosen from the loaded like state, which is not changed here.
			if ("1".equals(quanDetail.getIs_like())) {
				send(new DeleteLikeRequest(userId(), quanId(), sayId), "DELETE_LIKE_TASK");
			} else {
				send(new AddLikeRequest(userId(), quanId(), sayId, quanDetail.getUser_id()), "ADD_LIKE_TASK");
			}
		} else if (id == R.id.weiquan_titlebar_morebtn) {
			// This button is shown only to the say's author, by showDetail.
			send(new DeleteSayRequest(userId(), quanId(), sayId), "DELETE_DETAIL_TASK");
		}
	}

	/** Reaching the end of the list loads the next comment page while there is one and none is loading. */
	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// totalCount includes the footer. For example, firstVisible 10, visibleCount 6 and
		// totalCount 16 reach the end, so page 2 moves on to page 3 if hasMore is set and the
		// footer is hidden.
		if (hasMore && loadingView.getVisibility() != View.VISIBLE && firstVisible + visibleCount >= totalCount) {
			loadComments(page + 1);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
